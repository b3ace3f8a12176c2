/*
 * Wraps two RxJava timers whose signals are forwarded to an ITimerUtils listener on the Android
 * main thread. timerCountdown fires once after delay milliseconds, while timerInterval ticks until
 * it is disposed, so callers keep the Disposable handed to onSubscribe to cancel either timer. A
 * null listener is allowed: the timer still runs, but nothing is notified.
 */
package com.weldero.gensee.gensee_player.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    /**
     * Emits the single value 0 after delay milliseconds and then completes; for example, a delay
     * of 1500 gives onNext(0) after about 1.5 s, followed by onComplete.
     */
    public static void timerCountdown(long delay, ITimerUtils listener) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe arrives before any tick, so it is the place to store the
                        // Disposable if the countdown may need cancelling.
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Long value) {
                        if (listener != null) {
                            listener.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
    }

    /**
     * The first tick is immediate because the initial delay is 0: a delay of 1000 yields 0 at
     * once, then 1, 2, 3 one second apart. It never completes on its own, so the listener must
     * dispose it or it keeps firing.
     */
    public static void timerInterval(long delay, ITimerUtils listener) {
        Observable.interval(0, delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listener != null) {
                            listener.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(Long value) {
                        if (listener != null) {
                            listener.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                });
    }


    /**
     * Mirrors Observer<Long>, so callers need no RxJava observer of their own; onNext carries the
     * tick index.
     */
    public interface ITimerUtils {
        void onSubscribe(Disposable value);
        void onNext(Long value);
        void onError(Throwable value);
        void onComplete();
    }

}
