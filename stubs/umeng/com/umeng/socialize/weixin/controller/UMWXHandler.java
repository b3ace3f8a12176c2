// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served: only what the app calls.
package com.umeng.socialize.weixin.controller;

/** The WeChat share handler; the app only names the type. */
public class UMWXHandler {
}
