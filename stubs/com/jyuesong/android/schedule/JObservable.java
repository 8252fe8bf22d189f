// Replacement for the JObservable scheduling library: create() runs on the workedOn executor,
// and notifyData/error reach the Subscriber on the subscribeOn executor.
package com.jyuesong.android.schedule;

import java.util.concurrent.Executor;

public class JObservable {
    public interface Task {
        void run(Subscriber<Object> manager);
    }

    private final Task task;
    private Executor worker = Runnable::run;
    private Executor callback = Runnable::run;

    private JObservable(Task task) {
        this.task = task;
    }

    public static JObservable create(Task task) {
        return new JObservable(task);
    }

    public JObservable workedOn(Executor executor) {
        worker = executor;
        return this;
    }

    public JObservable subscribeOn(Executor executor) {
        callback = executor;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void subscribe(Subscriber<T> subscriber) {
        worker.execute(() -> task.run(new Subscriber<Object>() {
            @Override
            public void notifyData(Object data) {
                callback.execute(() -> subscriber.notifyData((T) data));
            }

            @Override
            public void error(Throwable e) {
                callback.execute(() -> subscriber.error(e));
            }
        }));
    }
}
