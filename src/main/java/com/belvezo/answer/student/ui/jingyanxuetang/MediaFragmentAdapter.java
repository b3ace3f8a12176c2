/*
 * Feeds a tab indicator and view pager from one list of fragments and labels each tab with the
 * title of the matching course entry. The page count comes from the fragment list, so the course
 * list must have at least as many entries.
 */
package com.belvezo.answer.student.ui.jingyanxuetang;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.utils.SystemUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

public class MediaFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
  private Activity mActivity;
  private ArrayList<Fragment> fragments;
  private int height;
  private int weight;
  private Jyxtbean jyxtbean;

  public MediaFragmentAdapter(
      FragmentManager fragmentManager,
      Activity activity,
      ArrayList fragments,
      Jyxtbean jyxtbean1) {
    super(fragmentManager);
    mActivity = activity;
    this.fragments = fragments;
    jyxtbean = jyxtbean1;
    // getDevicePx is called twice: element 0 goes to weight and element 1 to height, and only
    // height is read later.
    weight = SystemUtil.getDevicePx(mActivity)[0];
    height = SystemUtil.getDevicePx(mActivity)[1];
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public View getViewForTab(int position, View convertView, ViewGroup container) {
    // A recycled tab view is reused and only a fresh one is inflated; the layout's root must be a
    // TextView for the cast below.
    if (convertView == null) {
      convertView = LayoutInflater.from(mActivity).inflate(R.layout.tab_kuaida, container, false);
    }
    TextView textView = (TextView) convertView;
    // Text size is height / 42.5 in raw pixels; for example, a height of 1700 gives 40 px.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((float) height / 42.5));
    textView.setText(jyxtbean.getCourse_data().get(position).getTitle());
    return convertView;
  }

  @Override
  public Fragment getFragmentForPage(int position) {
    return fragments.get(position);
  }
}
