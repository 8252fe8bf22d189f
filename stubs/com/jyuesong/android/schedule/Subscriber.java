// Replacement for the JObservable scheduling library: receives a JObservable's result.
package com.jyuesong.android.schedule;

public interface Subscriber<T> {
    void notifyData(T data);

    void error(Throwable e);
}
