// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk;

/** Why a download failed. */
public class PolyvDownloaderErrorReason {
    public enum ErrorType {
        /** 网络异常 */
        NETWORK_DENIED(1);

        private final int code;

        ErrorType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorType type;

    public PolyvDownloaderErrorReason(ErrorType type) {
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
