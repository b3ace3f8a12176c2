/*
 * Mirrors view ids as constants under the name R2. Every field here copies the same-named value
 * from R.id, so both classes give the same number for each view. Nothing else is computed or
 * stored.
 */
package com.mirenor.librarys.base;

/**
 * The ids that ButterKnife annotations name, as the library module's R2 had them: each is R's.
 */
public final class R2 {
    /**
     * Ids are grouped by the screen or dialog prefix they carry. A new view referenced through
     * R2.id needs a matching line here that copies R.id's value, or that reference will not
     * compile.
     */
    public static final class id {
        public static final int dialog_ll_adddownload = R.id.dialog_ll_adddownload;
        public static final int dialog_loading_rv = R.id.dialog_loading_rv;
        public static final int dialog_tv_add_download_context = R.id.dialog_tv_add_download_context;
        public static final int dialog_tv_adddownload_repeat = R.id.dialog_tv_adddownload_repeat;
        public static final int download_iv_close = R.id.download_iv_close;
        public static final int download_progressBar = R.id.download_progressBar;
        public static final int download_tv_progress = R.id.download_tv_progress;
        public static final int permission_container = R.id.permission_container;
        public static final int permission_content = R.id.permission_content;
        public static final int permission_image = R.id.permission_image;
        public static final int permission_image_tips = R.id.permission_image_tips;
        public static final int permission_next_button = R.id.permission_next_button;
        public static final int permission_title = R.id.permission_title;
        public static final int shareDialog_ll_WeChatCircles = R.id.shareDialog_ll_WeChatCircles;
        public static final int shareDialog_ll_WeChatFriend = R.id.shareDialog_ll_WeChatFriend;
        public static final int shareDialog_ll_copy = R.id.shareDialog_ll_copy;
        public static final int shareDialog_tv_cencel = R.id.shareDialog_tv_cencel;
    }
}
