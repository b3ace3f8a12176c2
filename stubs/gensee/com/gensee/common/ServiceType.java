// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.common;

public enum ServiceType {
    WEBCAST
}
