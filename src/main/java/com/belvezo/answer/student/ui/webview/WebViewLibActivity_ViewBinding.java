/*
 * Binds the web-view activity's views by first letting the parent binding bind its own views, then
 * storing each view found in source into a field on the target. Clicks on the share view call
 * target.share() and clicks on the error button call target.errorGO(), both through debounced
 * listeners. The two clicked views are kept so that unbind can detach their listeners. unbind
 * clears the parent's bindings first, then nulls every field this class set.
 */
package com.belvezo.answer.student.ui.webview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.AutoBaseWebViewActivity_ViewBinding;

public class WebViewLibActivity_ViewBinding<T extends WebViewLibActivity> extends AutoBaseWebViewActivity_ViewBinding<T> {
    /**
     * Holds the share view only so that unbind can remove its click listener.
     */
    private View view2131690609;
    private View view2131690146;

    /**
     * super runs first so the parent's fields are bound before these ones; each findRequired call
     * throws if the id is absent from source, and its quoted text names the field in the error
     * message.
     */
    public WebViewLibActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.webview_lib_bar = finder.findRequiredViewAsType(source, R.id.webview_lib_bar, "field 'webview_lib_bar'", RelativeLayout.class);
        target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
        target.top_bar_tv_right = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'top_bar_tv_right'", TextView.class);
        // The view is looked up once as a plain View so that the same reference can be stored in
        // the typed field and also given the listener.
        View view = finder.findRequiredView(source, R.id.top_bar_rv_share, "field 'top_bar_rv_share' and method 'share'");
        target.top_bar_rv_share = finder.castView(view, R.id.top_bar_rv_share, "field 'top_bar_rv_share'", RelativeLayout.class);
        view2131690609 = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so share runs once per
        // tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.error_or_null = finder.findRequiredView(source, R.id.error_or_null, "field 'error_or_null'");
        target.iv_error = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
        target.tv_error_why = finder.findRequiredViewAsType(source, R.id.tv_error_why, "field 'tv_error_why'", TextView.class);
        view = finder.findRequiredView(source, R.id.bt_error_go, "field 'bt_error_go' and method 'errorGO'");
        target.bt_error_go = finder.castView(view, R.id.bt_error_go, "field 'bt_error_go'", Button.class);
        view2131690146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.errorGO();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target before super.unbind so that the local reference stays usable whatever the
        // parent does to its own reference.
        T target = this.target;

        super.unbind();

        target.webview_lib_bar = null;
        target.top_bar_tv_title = null;
        target.top_bar_tv_right = null;
        target.top_bar_rv_share = null;
        target.error_or_null = null;
        target.iv_error = null;
        target.tv_error_why = null;
        target.bt_error_go = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view2131690609.setOnClickListener(null);
        view2131690609 = null;
        view2131690146.setOnClickListener(null);
        view2131690146 = null;
    }
}
