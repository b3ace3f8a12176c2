package com.mirenor.librarys.base.utils;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Work off the main thread. */
public class RxUtils {
    /** Runs the work on the io scheduler; its result and errors are dropped. */
    public static <T> Disposable rxRunOnIO(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).subscribe(t -> {
        }, Throwable::printStackTrace);
    }

    /** Runs the work on the io scheduler and hands its result to the observer on the main thread. */
    public static <T> void rxRunOnIOMain(Callable<T> work, SingleObserver<T> observer) {
        Single.fromCallable(work).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
