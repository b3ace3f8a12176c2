package com.mirenor.librarys.base.rxbus;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /** Runs the work on the io scheduler and hands its result to the consumer on the main thread. */
    public static <T> Disposable getDisposable(Callable<T> work, Consumer<T> consumer) {
        return Observable.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }
}
