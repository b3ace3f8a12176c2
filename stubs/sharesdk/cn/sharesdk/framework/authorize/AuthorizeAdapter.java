// Stand-in for ShareSDK (cn.sharesdk), which is not served: a plain stand-in with only what the app calls.
package cn.sharesdk.framework.authorize;

import android.widget.LinearLayout;

/** The authorisation page's customiser: the app hides its title bar. */
public class AuthorizeAdapter {
    private LinearLayout titleLayout;

    public void onCreate() {
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

}
