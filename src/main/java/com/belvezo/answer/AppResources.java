/*
 * Groups the app's generated resource ids by kind into nested holder classes for layouts, views,
 * strings, drawables, styles and colors. Each field copies the value of the R field named on its
 * right, so code that uses these names gets exactly the ids R gives and behaves as if it used R
 * directly. Nothing is computed here beyond those copies, and every field is final, so the classes
 * hold no state that other code can change. Renaming or deleting a resource in the XML makes the
 * matching line here fail to compile, which points to every use at once.
 */
package com.belvezo.answer;

/**
 * The older version's names for its resource ids, each equal to the id of the same resource in R.
 */
public final class AppResources {
    /**
     * The outer class only gives the nested holders a common name and is never instantiated. The
     * nested classes keep their implicit constructors but hold nothing except static fields.
     */
    private AppResources() {
    }

    /**
     * Ids for setContentView or LayoutInflater.inflate. Several Java names here are camelCase
     * while the R name is snake_case, so search for the R name when renaming a layout file.
     */
    public static final class LayoutId {
        /**
         * This line and the next two name three separate layout files. The suffix after
         * activity_web_view_lib picks which file is inflated, so swapping them changes the whole
         * screen.
         */
        public static final int activityWebViewLib = R.layout.activity_web_view_lib;
        public static final int activityWebViewLib2 = R.layout.activity_web_view_lib2;
        public static final int activityWebViewLibTitled = R.layout.activity_web_view_lib_titled;
        public static final int old_activity_clip = R.layout.old_activity_clip;
        public static final int activity_login_kuaida = R.layout.activity_login_kuaida;
        public static final int activity_login_new = R.layout.activity_login_new;
        public static final int activity_quick_login_new = R.layout.activity_quick_login_new;
        public static final int activity_register_new = R.layout.activity_register_new;
        public static final int album_pager_item = R.layout.album_pager_item;
        public static final int dialog_exit = R.layout.dialog_exit;
        public static final int dialog_loading = R.layout.dialog_loading;
        /**
         * popupShare (popup_share) and sharePopup (share_popup) are two different layouts whose
         * names differ only in word order. Picking the wrong one inflates the other file.
         */
        public static final int popupShare = R.layout.popup_share;
        public static final int sharePopup = R.layout.share_popup;
        public static final int showPhoto = R.layout.show_photo;
    }

    /**
     * Ids passed to findViewById. A lookup returns null when the inflated layout has no view with
     * that id, so each id must be used with the layout that defines it.
     */
    public static final class ViewId {
        public static final int account_close = R.id.account_close;
        public static final int account_confirm = R.id.account_confirm;
        public static final int account_error_text = R.id.account_error_text;
        public static final int account_password_input = R.id.account_password_input;
        public static final int account_phone_input = R.id.account_phone_input;
        public static final int album_image = R.id.album_image;
        public static final int avatar_confirm = R.id.avatar_confirm;
        public static final int avatar_content_layout = R.id.avatar_content_layout;
        public static final int avatar_image = R.id.avatar_image;
        public static final int avatar_placeholder = R.id.avatar_placeholder;
        public static final int avatar_tip_layout = R.id.avatar_tip_layout;
        public static final int btn_login = R.id.btn_login;
        public static final int btn_register = R.id.btn_register;
        public static final int btn_send_code = R.id.btn_send_code;
        public static final int clip_cancel = R.id.clip_cancel;
        public static final int clip_confirm = R.id.clip_confirm;
        public static final int clip_image_layout = R.id.clip_image_layout;
        public static final int errorText = R.id.errorText;
        public static final int et_forget_code = R.id.et_forget_code;
        public static final int et_forget_password = R.id.et_forget_password;
        public static final int et_forget_phone = R.id.et_forget_phone;
        public static final int et_login_account = R.id.et_login_account;
        public static final int et_login_password = R.id.et_login_password;
        public static final int et_nickname = R.id.et_nickname;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_avatar_placeholder = R.id.iv_avatar_placeholder;
        public static final int iv_forget_icon = R.id.iv_forget_icon;
        public static final int iv_login_icon = R.id.iv_login_icon;
        public static final int iv_profile_icon = R.id.iv_profile_icon;
        public static final int loadingLayout = R.id.loadingLayout;
        public static final int login_root = R.id.login_root;
        public static final int nickname_input = R.id.nickname_input;
        /**
         * StringId also has a nickname_tip, but that one is R.string.nickname_tip. The two are
         * different resources with different ids: use this one to find the view, and StringId's to
         * read the text.
         */
        public static final int nickname_tip = R.id.nickname_tip;
        public static final int photoBack = R.id.photoBack;
        public static final int photoImage = R.id.photoImage;
        public static final int photoSave = R.id.photoSave;
        public static final int popup_center = R.id.popup_center;
        public static final int popup_content = R.id.popup_content;
        public static final int register_root = R.id.register_root;
        public static final int rl_avatar_empty = R.id.rl_avatar_empty;
        public static final int rl_avatar_selected = R.id.rl_avatar_selected;
        public static final int rl_popup_center = R.id.rl_popup_center;
        public static final int rl_popup_padding = R.id.rl_popup_padding;
        public static final int shareCancel = R.id.shareCancel;
        public static final int shareOptionFirst = R.id.shareOptionFirst;
        public static final int shareOptionSecond = R.id.shareOptionSecond;
        public static final int shareOptionThird = R.id.shareOptionThird;
        public static final int shareQq = R.id.shareQq;
        public static final int shareWeixin = R.id.shareWeixin;
        public static final int shareWeixinCircle = R.id.shareWeixinCircle;
        public static final int tv_dialog_content = R.id.tv_dialog_content;
        public static final int tv_forget_back = R.id.tv_forget_back;
        public static final int tv_forget_confirm = R.id.tv_forget_confirm;
        public static final int tv_forget_error = R.id.tv_forget_error;
        public static final int tv_login_cancel = R.id.tv_login_cancel;
        public static final int tv_login_confirm = R.id.tv_login_confirm;
        public static final int tv_login_error = R.id.tv_login_error;
        public static final int tv_nickname_tip = R.id.tv_nickname_tip;
        public static final int tv_profile_ok = R.id.tv_profile_ok;
        public static final int tv_title = R.id.tv_title;
        public static final int verify_back = R.id.verify_back;
        public static final int verify_close = R.id.verify_close;
        public static final int verify_code_input = R.id.verify_code_input;
        public static final int verify_error_text = R.id.verify_error_text;
        public static final int verify_phone_text = R.id.verify_phone_text;
        public static final int verify_resend = R.id.verify_resend;
        public static final int verify_skip = R.id.verify_skip;
        public static final int webBack = R.id.webBack;
        public static final int webClose = R.id.webClose;
        public static final int webContent = R.id.webContent;
        public static final int webError = R.id.webError;
        public static final int webLoading = R.id.webLoading;
        public static final int webShare = R.id.webShare;
        public static final int webShareMenu = R.id.webShareMenu;
        public static final int webTitle = R.id.webTitle;
        public static final int webView = R.id.webView;
    }

    /**
     * Ids for getString or setText(int). Passing an id of another kind, such as a ViewId value,
     * makes the lookup throw Resources.NotFoundException instead of returning text.
     */
    public static final class StringId {
        public static final int cachedPageTitle = R.string.cachedPageTitle;
        public static final int closableType = R.string.closableType;
        public static final int customShareType = R.string.customShareType;
        public static final int exit_tip = R.string.exit_tip;
        public static final int get_verify_code = R.string.get_verify_code;
        /**
         * nickname_tip and nickname_tip_default are two separate strings. Each resolves on its
         * own, so changing one does not change the other.
         */
        public static final int nickname_tip = R.string.nickname_tip;
        public static final int nickname_tip_default = R.string.nickname_tip_default;
        public static final int plainTypeFirst = R.string.plainTypeFirst;
        public static final int plainTypeFourth = R.string.plainTypeFourth;
        public static final int plainTypeSecond = R.string.plainTypeSecond;
        public static final int plainTypeThird = R.string.plainTypeThird;
        public static final int titledTypeFirst = R.string.titledTypeFirst;
        public static final int titledTypeSecond = R.string.titledTypeSecond;
        public static final int tokenShareBackType = R.string.tokenShareBackType;
        public static final int tokenShareType = R.string.tokenShareType;
        public static final int typeArticle = R.string.typeArticle;
        public static final int typeCourseVideo = R.string.typeCourseVideo;
        public static final int typeCourseView = R.string.typeCourseView;
        public static final int webPageTitle = R.string.webPageTitle;
    }

    /**
     * Ids for setImageResource or setBackgroundResource. shareButtonBg is the only name here that
     * differs from its R name, share_button_bg.
     */
    public static final class DrawableId {
        public static final int bg_send_code = R.drawable.bg_send_code;
        public static final int ic_default_avatar = R.drawable.ic_default_avatar;
        public static final int image_placeholder = R.drawable.image_placeholder;
        public static final int shareButtonBg = R.drawable.share_button_bg;
    }

    /**
     * This class and the next have lowercase names, unlike the other holders. popup_anim and
     * popup_animation are two distinct style resources, so an id taken from one does not stand for
     * the other.
     */
    public static final class style {
        public static final int popup_anim = R.style.popup_anim;
        public static final int popup_animation = R.style.popup_animation;
    }

    /**
     * This holds a color resource id, not a color value. It must be resolved, for example with
     * getResources().getColor, before use; passed straight to setTextColor, the id's number would
     * be read as a color.
     */
    public static final class color {
        public static final int resend_enabled = R.color.resend_enabled;
    }
}
