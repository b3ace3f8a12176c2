// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.y;

import java.util.UUID;

/** A request's session key and the reading of gateway data sealed with it. */
public class a {
    /** A new session key. */
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The data the gateway sealed with the key; the stand-in gateway seals none, so it is the data as given. */
    public static String b(String data, String key) {
        return data;
    }
}
