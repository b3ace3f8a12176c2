/*
 * Empty subclass of the Umeng WeChat callback activity, so all of its behavior comes from
 * WXCallbackActivity.
 */
package com.belvezo.umeng.wx;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
