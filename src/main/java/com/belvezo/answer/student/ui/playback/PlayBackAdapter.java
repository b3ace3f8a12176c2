/*
 * Feeds the playback screen's indicator pager: each page is one PlayBackChatLogFragment from the
 * list given at construction, and each tab is a TextView inflated from tab_playback with the same
 * fixed label whatever its position. The list reference is stored as passed, so changes to it
 * later change getCount() and the pages returned.
 */
package com.belvezo.answer.student.ui.playback;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.playback.chatlogfragment.PlayBackChatLogFragment;
import com.belvezo.answer.student.utils.SystemUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;

public class PlayBackAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private ArrayList<PlayBackChatLogFragment> fragments;
    private Activity mActivity;
    private int height;
    private int weight;

    public PlayBackAdapter(FragmentManager fragmentManager, Activity activity, ArrayList<PlayBackChatLogFragment> fragments) {
        super(fragmentManager);
        mActivity = activity;
        this.fragments = fragments;
        // getDevicePx is called twice; index 0 goes to weight and index 1 to height, and height is
        // the one that sizes the tab text.
        weight = SystemUtil.getDevicePx(mActivity)[0];
        height = SystemUtil.getDevicePx(mActivity)[1];
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // A recycled tab view is reused as is, and only a missing one is inflated; the cast below
        // requires the layout's root to be a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.tab_playback, container, false);
        }
        TextView textView = (TextView) convertView;

        // The size is in raw pixels: a height of 1920 gives 1920 / 42.5 ≈ 45.2 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (height / 42.5));

        textView.setText("讨论");
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
