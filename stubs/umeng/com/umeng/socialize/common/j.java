// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
// j is an obfuscated name the code was left with for the SDK's configuration; t is a flag the app sets.
package com.umeng.socialize.common;

public class j {
    public static boolean t;
}
