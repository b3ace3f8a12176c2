/*
 * Looks up the fragment's views in source, stores them in its fields, and attaches debounced
 * listeners that call chooseKeMu for top_bar_left and errorGO for bt_error_go. This binding has no
 * parent and keeps target itself. unbind can succeed only once: it nulls target at the end, so a
 * second call throws IllegalStateException.
 */
package com.belvezo.answer.student.ui.webview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class WebViewTiKuFragment_ViewBinding<T extends WebViewTiKuFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the listener on top_bar_left.
     */
    private View view2131690165;

    private View view2131690146;

    public WebViewTiKuFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
        // A single lookup serves both the field and the click handler, so an error for a missing
        // id names the method as well.
        View view = finder.findRequiredView(source, R.id.top_bar_left, "field 'top_bar_left' and method 'chooseKeMu'");
        target.top_bar_left = finder.castView(view, R.id.top_bar_left, "field 'top_bar_left'", RelativeLayout.class);
        view2131690165 = view;
        // The listener captures the final target and keeps it reachable until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseKeMu();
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
        T target = this.target;
        // Stops a second unbind before it reaches the listener views, which were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_bar_tv_title = null;
        target.top_bar_left = null;
        target.error_or_null = null;
        target.iv_error = null;
        target.tv_error_why = null;
        target.bt_error_go = null;

        // Detaching the listeners releases the anonymous classes' references to the fragment.
        view2131690165.setOnClickListener(null);
        view2131690165 = null;
        view2131690146.setOnClickListener(null);
        view2131690146 = null;

        // Cleared last so that the guard above trips on any later call.
        this.target = null;
    }
}
