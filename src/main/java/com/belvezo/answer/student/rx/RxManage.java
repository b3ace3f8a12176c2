/*
 * Wraps RxBus for one page or presenter. on registers a tag, delivers its events to an action on
 * the Android main thread, and records the observable and subscription under that tag. add tracks
 * other subscriptions, unregister undoes one tag, and clear unsubscribes everything and removes
 * this object's subjects from the bus. Because RxBus is global, post here reaches every listener
 * of the tag, not just this object's. Call clear when the owner goes away; otherwise its subjects
 * stay in RxBus and keep receiving posts.
 */
package com.belvezo.answer.student.rx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理一个页面（或presenter）的RxBus监听和订阅，clear时一并释放。
 * 监听回调在主线程执行。
 */
public class RxManage {

    private RxBus mRxBus = RxBus.getInstance();
    private Map<String, List<Observable<?>>> mObservables = new HashMap<>();
    private Map<String, List<Subscription>> mOnSubscriptions = new HashMap<>();
    /**
     * Holds every subscription made by on and add, so a single unsubscribe stops them all.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 监听tag事件
     */
    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        // observeOn moves delivery to the main thread, whichever thread called post.
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only prints the error; under Rx rules an error ends this subscription,
                        // so later posts for the tag no longer reach the action.
                        throwable.printStackTrace();
                    }
                });
        // The same tag can be listened to more than once, so each tag keeps a list; e.g. two on
        // calls for "socket" give two subjects and two subscriptions.
        listOf(mObservables, eventName).add(observable);
        listOf(mOnSubscriptions, eventName).add(subscription);
        mCompositeSubscription.add(subscription);
    }

    /**
     * 单纯的Subscription订阅
     */
    public void add(Subscription m) {
        mCompositeSubscription.add(m);
    }

    /**
     * 发送事件，所有监听该tag的RxManage都会收到
     */
    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }

    /**
     * 取消本对象对tag的监听
     */
    public void unregister(String eventName) {
        // First removes this object's subjects from the bus, then drops the matching subscriptions
        // from the composite, and in RxJava 1 that removal also unsubscribes them.
        List<Observable<?>> observables = mObservables.remove(eventName);
        if (observables != null) {
            for (Observable<?> observable : observables) {
                mRxBus.unregister(eventName, observable);
            }
        }
        List<Subscription> subscriptions = mOnSubscriptions.remove(eventName);
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                mCompositeSubscription.remove(subscription);
            }
        }
    }

    /**
     * 释放全部订阅和监听
     */
    public void clear() {
        // Ends every subscription, including those from add. An unsubscribed CompositeSubscription
        // cannot be reused, so anything added afterwards is unsubscribed at once.
        mCompositeSubscription.unsubscribe();
        for (Map.Entry<String, List<Observable<?>>> entry : mObservables.entrySet()) {
            for (Observable<?> observable : entry.getValue()) {
                mRxBus.unregister(entry.getKey(), observable);
            }
        }
        mObservables.clear();
        mOnSubscriptions.clear();
    }

    /**
     * Returns the list for key, creating and storing an empty one on first use.
     */
    private static <V> List<V> listOf(Map<String, List<V>> map, String key) {
        List<V> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }
}
