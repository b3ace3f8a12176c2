// Stand-in for the CC video SDK (com.bokecc), which is not served: only what the app calls.
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    INVALID_REQUEST(101),
    NETWORK_ERROR(102),
    PROCESS_FAIL(103);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
