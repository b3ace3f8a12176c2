/*
 * Wires the share dialog's layout to a ShareDialog. Each required view is looked up in the source,
 * and the rows, icons and labels are stored in the target's fields. Clicks and touches on the four
 * share rows, the copy row and the cancel label are routed to the target's share, onTouch_* and
 * cencel methods. The view references kept here exist only so that unbind can later detach those
 * listeners. The constructor needs every id present in the layout, and unbind may be called only
 * once, after which the target's view fields are null again.
 */
package com.belvezo.answer.student.ui.dialog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  /**
   * Dialog whose fields are filled in here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each view* field holds a view that was given listeners so that unbind can remove them later,
   * including the copy row and the cancel label, which have no field on the target.
   */
  private View view2131690115;

  private View view2131690118;

  private View view2131690121;

  private View view2131690124;

  private View view2131690130;

  private View view2131690127;

  public ShareDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message string names
    // the field and methods bound to it, so a layout without this row cannot be bound at all.
    view = finder.findRequiredView(source, R.id.rv_share_pengyouquan, "field 'rv_share_pengyouquan', method 'share', and method 'onTouch_pengyouquan'");
    target.rv_share_pengyouquan = finder.castView(view, R.id.rv_share_pengyouquan, "field 'rv_share_pengyouquan'", RelativeLayout.class);
    view2131690115 = view;
    // Every share row sends its clicks to the same share method, and the clicked view passed in is
    // the only thing that tells them apart here; the debouncing listener ignores a second click
    // that arrives while the first is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    // Android runs the touch listener before the view's own click handling, so if
    // onTouch_pengyouquan returns true the event is consumed and share is never called for that
    // touch; each onTouch_* method must return false to keep clicks working.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch_pengyouquan(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_share_weixin, "field 'rv_share_weixin', method 'share', and method 'onTouch_weixin'");
    target.rv_share_weixin = finder.castView(view, R.id.rv_share_weixin, "field 'rv_share_weixin'", RelativeLayout.class);
    view2131690118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch_weixin(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_share_qq, "field 'rv_share_qq', method 'share', and method 'onTouch_qq'");
    target.rv_share_qq = finder.castView(view, R.id.rv_share_qq, "field 'rv_share_qq'", RelativeLayout.class);
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch_qq(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_share_kongjian, "field 'rv_share_kongjian', method 'share', and method 'onTouch_kongjian'");
    target.rv_share_kongjian = finder.castView(view, R.id.rv_share_kongjian, "field 'rv_share_kongjian'", RelativeLayout.class);
    view2131690124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch_kongjian(p0, p1);
      }
    });
    // The icons and labels get no listeners and are only assigned; findRequiredViewAsType also
    // throws if the view exists but is not the declared class.
    target.iv_share_pengyouquan = finder.findRequiredViewAsType(source, R.id.iv_share_pengyouquan, "field 'iv_share_pengyouquan'", ImageView.class);
    target.iv_share_weixin = finder.findRequiredViewAsType(source, R.id.iv_share_weixin, "field 'iv_share_weixin'", ImageView.class);
    target.iv_share_qq = finder.findRequiredViewAsType(source, R.id.iv_share_qq, "field 'iv_share_qq'", ImageView.class);
    target.iv_share_kongjian = finder.findRequiredViewAsType(source, R.id.iv_share_kongjian, "field 'iv_share_kongjian'", ImageView.class);
    target.iv_share_copy = finder.findRequiredViewAsType(source, R.id.iv_share_copy, "field 'iv_share_copy'", ImageView.class);
    target.tv_share_pengyouquan = finder.findRequiredViewAsType(source, R.id.tv_share_pengyouquan, "field 'tv_share_pengyouquan'", TextView.class);
    target.tv_share_weixin = finder.findRequiredViewAsType(source, R.id.tv_share_weixin, "field 'tv_share_weixin'", TextView.class);
    target.tv_share_qq = finder.findRequiredViewAsType(source, R.id.tv_share_qq, "field 'tv_share_qq'", TextView.class);
    target.tv_share_kongjian = finder.findRequiredViewAsType(source, R.id.tv_share_kongjian, "field 'tv_share_kongjian'", TextView.class);
    target.tv_share_copy = finder.findRequiredViewAsType(source, R.id.tv_share_copy, "field 'tv_share_copy'", TextView.class);
    // The cancel label is only listened to and not stored in a field of the target, so this
    // binding holds the only reference to it.
    view = finder.findRequiredView(source, R.id.tv_share_cencel, "method 'cencel'");
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cencel();
      }
    });
    // The copy row gets the same click and touch pair as the other share rows but, unlike them, is
    // not assigned to a field of the target.
    view = finder.findRequiredView(source, R.id.rv_share_copy, "method 'share' and method 'onTouch_copy'");
    view2131690127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch_copy(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the field once makes the null check act as a guard, so a repeated unbind finds null
    // and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any use of the dialog's view fields sees null, so nothing may touch
    // them once unbind has run.
    target.rv_share_pengyouquan = null;
    target.rv_share_weixin = null;
    target.rv_share_qq = null;
    target.rv_share_kongjian = null;
    target.iv_share_pengyouquan = null;
    target.iv_share_weixin = null;
    target.iv_share_qq = null;
    target.iv_share_kongjian = null;
    target.iv_share_copy = null;
    target.tv_share_pengyouquan = null;
    target.tv_share_weixin = null;
    target.tv_share_qq = null;
    target.tv_share_kongjian = null;
    target.tv_share_copy = null;

    // Each anonymous listener captured the target, so removing them stops the views from keeping
    // the dialog reachable; the cancel view had only a click listener to remove.
    view2131690115.setOnClickListener(null);
    view2131690115.setOnTouchListener(null);
    view2131690115 = null;
    view2131690118.setOnClickListener(null);
    view2131690118.setOnTouchListener(null);
    view2131690118 = null;
    view2131690121.setOnClickListener(null);
    view2131690121.setOnTouchListener(null);
    view2131690121 = null;
    view2131690124.setOnClickListener(null);
    view2131690124.setOnTouchListener(null);
    view2131690124 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
    view2131690127.setOnClickListener(null);
    view2131690127.setOnTouchListener(null);
    view2131690127 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
