package com.belvezo.answer.activity;

/** Answer of user/info for the second web page, handled as for the first. */
class UserInfoHandler extends UserInfoCallback {

    UserInfoHandler(WebViewLibActivity2 activity) {
        super(activity);
    }
}
