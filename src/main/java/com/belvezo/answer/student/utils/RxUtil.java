/*
 * Provides RxJava 1 transformers for calls that return HttpResult. Two of them only set threads:
 * both subscribe on the io scheduler and deliver either on the Android main thread or again on io.
 * httpResult unwraps each result into its data or an ApiException error. The scheduler
 * transformers take and return Observable<HttpResult<T>>, so they can only be composed before
 * httpResult, which changes the element type to T.
 */
package com.belvezo.answer.student.utils;

import com.belvezo.answer.student.entity.HttpResult;
import com.belvezo.answer.student.http.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * RxJava线程切换与网络结果处理
 */
public class RxUtil {

    /**
     * 统一线程处理：io线程请求，主线程回调
     */
    public static <T> Observable.Transformer<HttpResult<T>, HttpResult<T>> rxSchedulerHelper() {
        return new Observable.Transformer<HttpResult<T>, HttpResult<T>>() {
            @Override
            public Observable<HttpResult<T>> call(Observable<HttpResult<T>> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 请求和回调都在io线程
     */
    public static <T> Observable.Transformer<HttpResult<T>, HttpResult<T>> rxSchedulerAllioHelper() {
        // Results arrive on an io thread, so subscribers must not touch views directly.
        return new Observable.Transformer<HttpResult<T>, HttpResult<T>>() {
            @Override
            public Observable<HttpResult<T>> call(Observable<HttpResult<T>> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * 统一返回结果处理：code为ApiException.OK时取出data，否则发出ApiException(code)
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> httpResult() {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> httpResponseObservable) {
                // flatMap lets each result become either one data item or an error; the error ends
                // the stream, and onError receives an ApiException carrying the server's code.
                return httpResponseObservable.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(HttpResult<T> result) {
                        if (result.getCode() == ApiException.OK) {
                            return Observable.just(result.getData());
                        }
                        return Observable.error(new ApiException(result.getCode()));
                    }
                });
            }
        };
    }
}
