/*
 * Lazy singleton that routes any object passed to send on to the subscribers of toObservable.
 */
package cn.pririrex.www.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Rx 事件总线: send() 发出的事件交给此刻所有 toObservable() 的订阅者, 订阅者自己用 instanceof 过滤。
 */
public class RxBus {
    /**
     * volatile is what lets the double-checked lock in getDefault publish a fully built instance
     * to other threads.
     */
    private static volatile RxBus mDefaultInstance;
    /**
     * Serialized, so concurrent send calls reach subscribers one at a time; PublishSubject gives
     * late subscribers nothing sent earlier.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void send(Object o) {
        mBus.onNext(o);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }
}
