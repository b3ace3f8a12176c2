/*
 * Gives the tab indicator pager the fragments it was handed, plus one centred TextView per tab
 * titled from the playback_tabs string array by position. The list is kept as given rather than
 * copied, so its size at each getCount() call sets the number of tabs and pages.
 */
package com.mirenor.librarys.playback.ui.playback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.ui.view.indicator.view.indicator.IndicatorViewPager;

import java.util.List;

/** The replay's tabs under the player: chat, questions, sections and, when added, notes. */
public class PlayBackIndicationAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;

    public PlayBackIndicationAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragments) {
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // The array must hold at least as many entries as there are fragments, or titles[position]
        // throws ArrayIndexOutOfBoundsException; convertView is ignored, so each call builds a new
        // view.
        String[] titles = context.getResources().getStringArray(R.array.playback_tabs);
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setText(titles[position]);
        return tab;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragments.get(position);
    }
}
