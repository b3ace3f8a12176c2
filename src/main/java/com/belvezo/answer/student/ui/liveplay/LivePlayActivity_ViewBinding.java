/*
 * Looks up views in a LivePlayActivity's layout, assigns them to the activity's fields and
 * attaches click listeners that call the activity's handler methods. unbind() reverses this. It
 * clears the fields, detaches every listener and drops the target, so it may be called only once,
 * after the constructor has finished.
 */
package com.belvezo.answer.student.ui.liveplay;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.liveplay.view.DragView;

// Generated code from Butter Knife. Do not modify!
public class LivePlayActivity_ViewBinding<T extends LivePlayActivity> implements Unbinder {
  protected T target;

  /**
   * These five references keep each clickable view so unbind() can detach its listener. They are
   * needed because the target's fields are nulled first, and the view with id fl has no field at
   * all.
   */
  private View shareView;

  private View dragViewView;

  private View gongIvView;

  private View visibleDragViewView;

  private View flView;

  public LivePlayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string only
    // serves to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.top_bar_rv_share, "field 'top_bar_rv_share' and method 'share'");
    target.top_bar_rv_share = finder.castView(view, R.id.top_bar_rv_share, "field 'top_bar_rv_share'", RelativeLayout.class);
    shareView = view;
    // DebouncingOnClickListener swallows a repeat tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap calls share() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Views without handlers are found and cast in one step; a missing view, or one of another
    // type, fails with an exception naming the field.
    target.sendBtn = finder.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", Button.class);
    target.faceViewpager = finder.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    target.faceDotsContainer = finder.findRequiredViewAsType(source, R.id.face_dots_container, "field 'faceDotsContainer'", LinearLayout.class);
    target.chatFaceContainer = finder.findRequiredViewAsType(source, R.id.chat_face_container, "field 'chatFaceContainer'", RelativeLayout.class);
    target.fl_zshd_doc = finder.findRequiredViewAsType(source, R.id.fl_zshd_doc, "field 'fl_zshd_doc'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.dragView, "field 'dragView' and method 'dv_Click'");
    target.dragView = finder.castView(view, R.id.dragView, "field 'dragView'", DragView.class);
    dragViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dv_Click();
      }
    });
    view = finder.findRequiredView(source, R.id.gongIv, "field 'gongIv' and method 'gong'");
    target.gongIv = finder.castView(view, R.id.gongIv, "field 'gongIv'", ImageView.class);
    gongIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gong();
      }
    });
    view = finder.findRequiredView(source, R.id.visibleDragView, "field 'visibleDragView' and method 'visible'");
    target.visibleDragView = finder.castView(view, R.id.visibleDragView, "field 'visibleDragView'", DragView.class);
    visibleDragViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visible();
      }
    });
    // This view has a handler but no field on the target, so flView is its only reference.
    view = finder.findRequiredView(source, R.id.fl, "method 'fl_zshd_doc_Click'");
    flView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_zshd_doc_Click();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_bar_rv_share = null;
    target.sendBtn = null;
    target.faceViewpager = null;
    target.faceDotsContainer = null;
    target.chatFaceContainer = null;
    target.fl_zshd_doc = null;
    target.dragView = null;
    target.gongIv = null;
    target.visibleDragView = null;

    // Detaching the listeners stops the views from calling back into an activity that is being
    // released.
    shareView.setOnClickListener(null);
    shareView = null;
    dragViewView.setOnClickListener(null);
    dragViewView = null;
    gongIvView.setOnClickListener(null);
    gongIvView = null;
    visibleDragViewView.setOnClickListener(null);
    visibleDragViewView = null;
    flView.setOnClickListener(null);
    flView = null;

    // A null target is what marks this binding as already cleared.
    this.target = null;
  }
}
