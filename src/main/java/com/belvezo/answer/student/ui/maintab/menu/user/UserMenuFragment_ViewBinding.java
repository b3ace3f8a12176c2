/*
 * Connects UserMenuFragment's fields to views in its layout and routes clicks on eight of them to
 * goOnClick. The constructor finds each view by id through the Finder and writes it into the
 * fragment's field. For each clickable view it also keeps its own reference, so the listener can
 * be removed later. unbind reverses all of this and can run only once per binding. The ids and
 * fields handled here must match the fragment's @BindView and @OnClick lists; a view left out
 * would stay null or unclickable in the fragment.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belvezo.answer.student.R;

public class UserMenuFragment_ViewBinding<T extends UserMenuFragment> implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * These are the binding's own references to the clickable views, kept so unbind can detach the
   * listeners after the fragment's fields have been nulled.
   */
  private View view2131690198;

  private View view2131690200;

  private View view2131690204;

  private View view2131690205;

  private View view2131690206;

  private View view2131690207;

  private View view2131690208;

  private View view2131690209;

  public UserMenuFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id and puts the quoted description in
    // the error, so a layout missing any of these views fails to bind instead of leaving a null
    // field.
    target.iv_menu_touxiang = finder.findRequiredViewAsType(source, R.id.iv_menu_touxiang, "field 'iv_menu_touxiang'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_menu_choose, "field 'iv_menu_choose' and method 'goOnClick'");
    // The view found once is stored in the field, remembered, and given a listener, so the lookup
    // is not repeated.
    target.iv_menu_choose = finder.castView(view, R.id.iv_menu_choose, "field 'iv_menu_choose'", ImageView.class);
    view2131690198 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post runs, so a fast double tap normally runs goOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    // The same pattern repeats for each clickable row: find the view, cast it into the field,
    // remember it, and attach a listener that forwards to goOnClick, which then switches on the
    // view id.
    view = finder.findRequiredView(source, R.id.rv_menu_huiyuan, "field 'rv_menu_huiyuan' and method 'goOnClick'");
    target.rv_menu_huiyuan = finder.castView(view, R.id.rv_menu_huiyuan, "field 'rv_menu_huiyuan'", RelativeLayout.class);
    view2131690200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_guanzhu, "field 'rv_menu_guanzhu' and method 'goOnClick'");
    target.rv_menu_guanzhu = finder.castView(view, R.id.rv_menu_guanzhu, "field 'rv_menu_guanzhu'", RelativeLayout.class);
    view2131690204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_shoucang, "field 'rv_menu_shoucang' and method 'goOnClick'");
    target.rv_menu_shoucang = finder.castView(view, R.id.rv_menu_shoucang, "field 'rv_menu_shoucang'", RelativeLayout.class);
    view2131690205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_yaoqing, "field 'rv_menu_yaoqing' and method 'goOnClick'");
    target.rv_menu_yaoqing = finder.castView(view, R.id.rv_menu_yaoqing, "field 'rv_menu_yaoqing'", RelativeLayout.class);
    view2131690206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_goumai, "field 'rv_menu_goumai' and method 'goOnClick'");
    target.rv_menu_goumai = finder.castView(view, R.id.rv_menu_goumai, "field 'rv_menu_goumai'", RelativeLayout.class);
    view2131690207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_chongzhi, "field 'rv_menu_chongzhi' and method 'goOnClick'");
    target.rv_menu_chongzhi = finder.castView(view, R.id.rv_menu_chongzhi, "field 'rv_menu_chongzhi'", RelativeLayout.class);
    view2131690208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menu_shezhi, "field 'rv_menu_shezhi' and method 'goOnClick'");
    target.rv_menu_shezhi = finder.castView(view, R.id.rv_menu_shezhi, "field 'rv_menu_shezhi'", RelativeLayout.class);
    view2131690209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnClick(p0);
      }
    });
    // The display-only text views get no listener and no separate reference, because unbind only
    // needs to null their fields.
    target.tv_menu_tiwen = finder.findRequiredViewAsType(source, R.id.tv_menu_tiwen, "field 'tv_menu_tiwen'", TextView.class);
    target.tv_menu_yuer = finder.findRequiredViewAsType(source, R.id.tv_menu_yuer, "field 'tv_menu_yuer'", TextView.class);
    target.tv_menu_name = finder.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tv_menu_name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of dereferencing the view references that were
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields lets the old view hierarchy be released while the fragment
    // object itself stays alive.
    target.iv_menu_touxiang = null;
    target.iv_menu_choose = null;
    target.rv_menu_huiyuan = null;
    target.rv_menu_guanzhu = null;
    target.rv_menu_shoucang = null;
    target.rv_menu_yaoqing = null;
    target.rv_menu_goumai = null;
    target.rv_menu_chongzhi = null;
    target.rv_menu_shezhi = null;
    target.tv_menu_tiwen = null;
    target.tv_menu_yuer = null;
    target.tv_menu_name = null;

    // Listeners are removed through the binding's own references, because the fragment fields were
    // just set to null.
    view2131690198.setOnClickListener(null);
    view2131690198 = null;
    view2131690200.setOnClickListener(null);
    view2131690200 = null;
    view2131690204.setOnClickListener(null);
    view2131690204 = null;
    view2131690205.setOnClickListener(null);
    view2131690205 = null;
    view2131690206.setOnClickListener(null);
    view2131690206 = null;
    view2131690207.setOnClickListener(null);
    view2131690207 = null;
    view2131690208.setOnClickListener(null);
    view2131690208 = null;
    view2131690209.setOnClickListener(null);
    view2131690209 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
