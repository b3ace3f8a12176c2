/*
 * Connects HomeFragment's view fields and click handlers to a laid-out view tree. The constructor
 * finds each required view in source through the Finder, assigns the ten view fields, and sets a
 * DebouncingOnClickListener on ten clickable views, each calling the matching fragment method;
 * goDianTai and goHaoWen each get two views. unbind reverses this: it nulls the fragment's fields,
 * clears every listener and drops the stored views, and it may run only once.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.view.VpSwipeRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Held until unbind, which sets it back to null.
   */
  protected T target;

  /**
   * Each of these fields keeps one clicked view, set in the constructor next to its listener, so
   * unbind can remove that listener later.
   */
  private View view2131690166;

  private View view2131690170;

  private View view2131690171;

  private View view2131690174;

  private View view2131690176;

  private View view2131690172;

  private View view2131690180;

  private View view2131690173;

  private View view2131690182;

  private View view2131690178;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of another type makes the finder throw, and the quoted text names
    // the field in that message.
    target.swipeLayout_home = finder.findRequiredViewAsType(source, R.id.swipeLayout_home, "field 'swipeLayout_home'", VpSwipeRefreshLayout.class);
    target.scv_home = finder.findRequiredViewAsType(source, R.id.scv_home, "field 'scv_home'", ScrollView.class);
    View view;
    // top_bar_left_heard is both a field and a click target, so it is found once as a plain View,
    // cast for the field and kept for unbind.
    view = finder.findRequiredView(source, R.id.top_bar_left_heard, "field 'top_bar_left_heard' and method 'openMenu'");
    target.top_bar_left_heard = finder.castView(view, R.id.top_bar_left_heard, "field 'top_bar_left_heard'", ImageView.class);
    view2131690166 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs openMenu
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    target.top_bar_tv_title = finder.findRequiredViewAsType(source, R.id.top_bar_tv_title, "field 'top_bar_tv_title'", TextView.class);
    target.convenientBanner_home = finder.findRequiredViewAsType(source, R.id.convenientBanner_home, "field 'convenientBanner_home'", ConvenientBanner.class);
    target.rcv_home_zhibo = finder.findRequiredViewAsType(source, R.id.rcv_home_zhibo, "field 'rcv_home_zhibo'", RecyclerView.class);
    target.rcv_home_kecheng = finder.findRequiredViewAsType(source, R.id.rcv_home_kecheng, "field 'rcv_home_kecheng'", RecyclerView.class);
    target.rcv_home_lubo = finder.findRequiredViewAsType(source, R.id.rcv_home_lubo, "field 'rcv_home_lubo'", RecyclerView.class);
    target.rcv_home_diantai = finder.findRequiredViewAsType(source, R.id.rcv_home_diantai, "field 'rcv_home_diantai'", RecyclerView.class);
    target.rcv_home_haowen = finder.findRequiredViewAsType(source, R.id.rcv_home_haowen, "field 'rcv_home_haowen'", RecyclerView.class);
    // Views bound only to a method are not stored on the fragment; only this binding keeps a
    // reference to them.
    view = finder.findRequiredView(source, R.id.rv_home_l_study, "method 'getOldStudyUrl'");
    view2131690170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOldStudyUrl();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_l_weike, "method 'goWeiKe'");
    view2131690171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWeiKe();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_zhibo_more, "method 'goZhiBo'");
    view2131690174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goZhiBo();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_kecheng_more, "method 'goKeCheng'");
    view2131690176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goKeCheng();
      }
    });
    // rv_home_l_diantai and rv_home_diantai_more both call goDianTai, each through its own
    // listener and field.
    view = finder.findRequiredView(source, R.id.rv_home_l_diantai, "method 'goDianTai'");
    view2131690172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDianTai();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_diantai_more, "method 'goDianTai'");
    view2131690180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDianTai();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_l_haowen, "method 'goHaoWen'");
    view2131690173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHaoWen();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_haowen_more, "method 'goHaoWen'");
    view2131690182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHaoWen();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_home_lubo_more, "method 'goJingYanXueTang'");
    view2131690178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goJingYanXueTang();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view tree be released; fragment code that runs
    // afterwards sees null, which is what the null checks in onResume, onPause and setHeardPic
    // guard against.
    target.swipeLayout_home = null;
    target.scv_home = null;
    target.top_bar_left_heard = null;
    target.top_bar_tv_title = null;
    target.convenientBanner_home = null;
    target.rcv_home_zhibo = null;
    target.rcv_home_kecheng = null;
    target.rcv_home_lubo = null;
    target.rcv_home_diantai = null;
    target.rcv_home_haowen = null;

    // The listeners are removed before the stored views are dropped, so the views no longer reach
    // the fragment through their click callbacks.
    view2131690166.setOnClickListener(null);
    view2131690166 = null;
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131690174.setOnClickListener(null);
    view2131690174 = null;
    view2131690176.setOnClickListener(null);
    view2131690176 = null;
    view2131690172.setOnClickListener(null);
    view2131690172 = null;
    view2131690180.setOnClickListener(null);
    view2131690180 = null;
    view2131690173.setOnClickListener(null);
    view2131690173 = null;
    view2131690182.setOnClickListener(null);
    view2131690182 = null;
    view2131690178.setOnClickListener(null);
    view2131690178 = null;

    // Cleared last so that a second unbind call throws at the check above.
    this.target = null;
  }
}
