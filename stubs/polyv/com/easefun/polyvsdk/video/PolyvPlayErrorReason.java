// Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk), which is not served: only what the app calls.
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvPlayErrorReason {
    /** Marks an int as one of the play error codes (20003 network, 20014 wrong video id, …). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
