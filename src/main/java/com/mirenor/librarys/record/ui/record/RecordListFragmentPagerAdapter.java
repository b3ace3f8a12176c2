/*
 * Supplies the subject pages of the lesson ViewPager from a list given by the caller. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.mirenor.librarys.record.ui.record;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirenor.librarys.record.ui.record.recordlistfragment.RecordListFragment;

import java.util.List;

/** One page of lessons per subject. */
public class RecordListFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held as given, and positions map straight to its indices.
     */
    private final List<RecordListFragment> fragments;

    public RecordListFragmentPagerAdapter(FragmentManager fm, List<RecordListFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
