/*
 * Tracks one owner's RxBus registrations by tag and its other Disposables so clear can end them
 * together. on registers with the bus and stores the observable; clear disposes the added
 * subscriptions, unregisters each stored observable and empties the map.
 */
package com.mirenor.librarys.base.rxbus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * A presenter's subscriptions: events it listens to on the RxBus (by tag) and its timers; clear
 * ends them all.
 */
public class RxManage {
    private final RxBus rxBus = RxBus.getInstance();
    private final Map<String, Observable<?>> observables = new HashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public <T> void on(String tag, Consumer<T> consumer) {
        Observable<T> observable = rxBus.register(tag);
        observables.put(tag, observable);
        // The cast is unchecked: the consumer is assumed to accept whatever is posted under this
        // tag.
        rxBus.OnEvent(observable, (Consumer<Object>) (Consumer<?>) consumer);
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void post(String tag, Object content) {
        rxBus.post(tag, content);
    }

    public void clear() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the same RxManage can
        // take new subscriptions afterwards.
        disposables.clear();
        for (Map.Entry<String, Observable<?>> e : observables.entrySet()) {
            rxBus.unregister(e.getKey(), e.getValue());
        }
        observables.clear();
    }
}
