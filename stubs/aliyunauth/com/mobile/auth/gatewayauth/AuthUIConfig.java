// Stand-in for the Aliyun number-auth SDK (com.mobile.auth), which is not served: only what the app calls.
package com.mobile.auth.gatewayauth;

/** How the log-in page looks; the stand-in shows no page, so it keeps nothing. */
public class AuthUIConfig {

    public static class Builder {
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setBottomNavColor(int value) { return this; }
        public Builder setLightColor(boolean value) { return this; }
        public Builder setStatusBarHidden(boolean value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnTextSize(int value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnBackgroundPath(String value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogoImgPath(String value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setNavReturnImgWidth(int value) { return this; }
        public Builder setNavReturnImgHeight(int value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setNavTextColor(int value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavReturnHidden(boolean value) { return this; }
        public Builder setSloganHidden(boolean value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setSloganOffsetY_B(int value) { return this; }
        public Builder setSloganTextColor(int value) { return this; }
        public Builder setSloganTextSize(int value) { return this; }
        public Builder setSloganText(String value) { return this; }
        public Builder setSwitchAccHidden(boolean value) { return this; }
        public Builder setSwitchAccText(String value) { return this; }
        public Builder setSwitchAccTextColor(int value) { return this; }
        public Builder setSwitchAccTextSize(int value) { return this; }
        public Builder setSwitchOffsetY(int value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberSize(int value) { return this; }
        public Builder setWebViewStatusBarColor(int value) { return this; }
        public Builder setWebNavColor(int value) { return this; }
        public Builder setWebNavTextColor(int value) { return this; }
        public Builder setWebNavReturnImgPath(String value) { return this; }
        public Builder setAppPrivacyOne(String first, String second) { return this; }
        public Builder setAppPrivacyTwo(String first, String second) { return this; }
        public Builder setScreenOrientation(int value) { return this; }
        public Builder setAppPrivacyColor(int first, int second) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyTextSize(int value) { return this; }
        public Builder setVendorPrivacyPrefix(String value) { return this; }
        public Builder setVendorPrivacySuffix(String value) { return this; }
        public Builder setCheckboxHidden(boolean value) { return this; }

        /**
         * Every setter above ignores its value and returns the same builder, so create gives a
         * new, empty config each time, unlike the SDK, whose config carries the builder's settings
         * to the log-in page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
