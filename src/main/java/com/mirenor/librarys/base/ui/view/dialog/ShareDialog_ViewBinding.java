/*
 * Binds the three share rows of a ShareDialog to its fields and sends clicks on them and on the
 * cancel text to onViewClicked. Each lookup in the dialog's decor view throws if the id is
 * missing, and castView throws if the view is not a LinearLayout. The View references are kept
 * only so that unbind can remove the listeners again.
 */
package com.mirenor.librarys.base.ui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirenor.librarys.base.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View weChatFriendView;
  private View weChatCirclesView;
  private View copyLinkView;
  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareDialog_ll_WeChatFriend, "field 'weChatFriend' and method 'onViewClicked'");
    target.weChatFriend = Utils.castView(view, R.id.shareDialog_ll_WeChatFriend, "field 'weChatFriend'", LinearLayout.class);
    weChatFriendView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a fast
    // double tap shares or copies only once; the same wrapper is used on every row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDialog_ll_WeChatCircles, "field 'weChatCircles' and method 'onViewClicked'");
    target.weChatCircles = Utils.castView(view, R.id.shareDialog_ll_WeChatCircles, "field 'weChatCircles'", LinearLayout.class);
    weChatCirclesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDialog_ll_copy, "field 'copyLink' and method 'onViewClicked'");
    target.copyLink = Utils.castView(view, R.id.shareDialog_ll_copy, "field 'copyLink'", LinearLayout.class);
    copyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel text has no field on the dialog; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.shareDialog_tv_cencel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weChatFriend = null;
    target.weChatCircles = null;
    target.copyLink = null;

    // Removing the listeners matters because each anonymous listener holds the final target, so
    // views that outlive the unbind would otherwise keep the dialog reachable.
    weChatFriendView.setOnClickListener(null);
    weChatFriendView = null;
    weChatCirclesView.setOnClickListener(null);
    weChatCirclesView = null;
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
