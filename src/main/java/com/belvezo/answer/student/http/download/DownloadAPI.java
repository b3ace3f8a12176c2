/*
 * Downloads a file with Retrofit and RxJava, optionally resuming from a byte offset and reporting
 * progress while the body is read. The constructor builds an OkHttp client whose network
 * interceptor adds a Range header and wraps each response body in ProgressResponseBody, then
 * creates DownloadService on that client. download() makes the request on an io thread and lets
 * input consume the byte stream there, and only then emits to the subscriber on the main thread.
 * The offset and the listener are fixed for each instance.
 */
package com.belvezo.answer.student.http.download;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件下载（支持断点续传和进度回调）
 */
public class DownloadAPI {
    /**
     * Used for the connect timeout only, in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private DownloadService downloadService;

    /**
     * @param baseUrl  Retrofit的baseUrl，下载地址为完整网址时不起作用
     * @param surplus  已下载的字节数，大于0时从该位置继续下载
     * @param listener 进度回调（在下载线程中），read/count是本次请求读取的字节数/本次请求的总字节数
     */
    public DownloadAPI(String baseUrl, final long surplus, final DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (surplus > 0) {
                            // HTTP header names are case-insensitive, so this is a normal Range
                            // request: surplus 1024 sends "bytes=1024-", which asks for byte 1024
                            // to the end.
                            request = request.newBuilder().header("RANGE", "bytes=" + surplus + "-").build();
                        }
                        Response response = chain.proceed(request);
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        downloadService = retrofit.create(DownloadService.class);
    }

    /**
     * 开始下载：io线程中把文件流交给input处理（写文件），处理完在主线程回调subscriber的onNext、onCompleted
     *
     * @param url        下载地址
     * @param input      处理文件流，在io线程执行
     * @param subscriber 结果回调，在主线程执行
     */
    @SuppressWarnings("unchecked")
    public Subscription download(String url, final Action1<InputStream> input, Subscriber subscriber) {
        // input must read the stream fully before it returns, because the subscriber later gets
        // the same stream on the main thread, where reading would be network I/O. An exception
        // thrown by input reaches the subscriber's onError.
        return downloadService.download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(input)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 读取时回调进度的ResponseBody
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener listener;
        /**
         * Cached so that repeated source() calls share one buffer and one byte counter; a new
         * wrapper on each call would restart the count at zero.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            // This is -1 when the length is unknown. After a resume it is only the length of the
            // remaining part, if the server honours the Range header.
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // At end of stream bytesRead is -1, which adds nothing and sets done. A
                    // 3000-byte body read as 2048 then 952 bytes reports (2048, 3000, false), then
                    // (3000, 3000, false), then (3000, 3000, true). Counting restarts at 0 for
                    // each response, not at surplus. Callbacks run on the io thread that reads the
                    // stream.
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (listener != null) {
                        listener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
