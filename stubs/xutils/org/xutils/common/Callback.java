// Stand-in for xUtils 3 (org.xutils), which is not served: a small working replacement on OkHttp 3.
package org.xutils.common;

public interface Callback {

    /** The answer to one request, on the main thread: onSuccess or onError (or onCancelled), then onFinished. */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface Cancelable {
        void cancel();

        boolean isCancelled();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
