/*
 * Looks up each required view of InvitenFriendActivity in the source, stores it in the activity's
 * fields, and attaches debounced click listeners that call invite or back. The three clickable
 * views are kept in private fields so unbind can detach their listeners. findRequiredView fails
 * when an id is missing from the layout, so the layout must contain every id used here.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class InvitenFriendActivity_ViewBinding<T extends InvitenFriendActivity> implements Unbinder {
  protected T target;

  private View topBarRvShareView;

  private View btnInviteYaoqingView;

  private View topBarRvBackView;

  public InvitenFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvInviteRule1 = finder.findRequiredViewAsType(source, R.id.tv_invite_rule1, "field 'tvInviteRule1'", TextView.class);
    target.tvInviteRule2 = finder.findRequiredViewAsType(source, R.id.tv_invite_rule2, "field 'tvInviteRule2'", TextView.class);
    target.topBarTvRight = finder.findRequiredViewAsType(source, R.id.top_bar_tv_right, "field 'topBarTvRight'", TextView.class);
    target.topBarTvTitle = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'topBarTvTitle'", TextView.class);
    // A single lookup serves both the field and the click listener; castView checks that the view
    // really is a RelativeLayout.
    View view = finder.findRequiredView(source, R.id.top_bar_rv_share, "field 'top_bar_rv_share' and method 'invite'");
    target.top_bar_rv_share = finder.castView(view, R.id.top_bar_rv_share, "field 'top_bar_rv_share'", RelativeLayout.class);
    topBarRvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    target.tvInviteTime = finder.findRequiredViewAsType(source, R.id.tv_invite_time, "field 'tvInviteTime'", TextView.class);
    target.tvInvitePeople = finder.findRequiredViewAsType(source, R.id.tv_invite_people, "field 'tvInvitePeople'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_invite_yaoqing, "field 'btnInviteYaoqing' and method 'invite'");
    target.btnInviteYaoqing = finder.castView(view, R.id.btn_invite_yaoqing, "field 'btnInviteYaoqing'", Button.class);
    btnInviteYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    // back has no matching field, so only the view reference is kept, for unbind.
    view = finder.findRequiredView(source, R.id.top_bar_rv_back, "method 'back'");
    topBarRvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteRule1 = null;
    target.tvInviteRule2 = null;
    target.topBarTvRight = null;
    target.topBarTvTitle = null;
    target.top_bar_rv_share = null;
    target.tvInviteTime = null;
    target.tvInvitePeople = null;
    target.btnInviteYaoqing = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes after unbinding.
    topBarRvShareView.setOnClickListener(null);
    topBarRvShareView = null;
    btnInviteYaoqingView.setOnClickListener(null);
    btnInviteYaoqingView = null;
    topBarRvBackView.setOnClickListener(null);
    topBarRvBackView = null;

    this.target = null;
  }
}
