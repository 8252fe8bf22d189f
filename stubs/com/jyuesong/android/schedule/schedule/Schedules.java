// Replacement for the JObservable scheduling library: the executors it runs on.
package com.jyuesong.android.schedule.schedule;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Schedules {
    public static Executor background() {
        return command -> new Thread(command).start();
    }

    public static Executor mainThread() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
