// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.routine;

/** A user in a live room. */
public class UserInfo {
}
