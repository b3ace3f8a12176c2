/*
 * Flattens the pages of every document into one list and draws each page as an "hh:mm:ss title"
 * row, marking the row the player is in. scrollToItem picks the current row from a playback
 * position and redraws only when that row changes. A tap on a row asks PlayBackActivity to seek to
 * that page's start time.
 */
package com.mirenor.librarys.playback.ui.playback.sectionfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gensee.entity.DocInfo;
import com.gensee.entity.PageInfo;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay's sections: the pages of its documents, each with its start time. A tap plays from
 * there; the page being played is marked.
 */
public class PlayBackSectionFragment extends Fragment {
    private final List<PageInfo> pages = new ArrayList<>();
    private LinearLayout list;
    /**
     * -1 means no row is marked, for example when the position is before the first page's start
     * time.
     */
    private int current = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        showPages();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }

    public void setDocInfoList(List<DocInfo> docInfoList) {
        pages.clear();
        if (docInfoList != null) {
            for (DocInfo doc : docInfoList) {
                // Pages keep document order, then their order inside each document; scrollToItem
                // takes the last page whose start time is at or before the position, which is the
                // page being played only if start times rise along this order.
                pages.addAll(doc.getPages());
            }
        }
        showPages();
    }

    /** Marks the section the position (ms) is in. */
    public void scrollToItem(int position) {
        // Example: with start times 0, 60000 and 120000, a position of 90000 gives index 1; with a
        // first start time of 5000, a position of 3000 leaves -1.
        int found = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPageTimeStamp() <= position) {
                found = i;
            }
        }
        if (found != current) {
            current = found;
            showPages();
        }
    }

    private void showPages() {
        if (list == null) {
            return;
        }
        // All rows are rebuilt each time, so the selection and the click targets stay in step with
        // the pages.
        list.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            final PageInfo page = pages.get(i);
            TextView text = new TextView(getContext());
            // Converts milliseconds to whole seconds, then splits them into hours, minutes and
            // seconds: 3725000 ms gives 3725 s, shown as 01:02:05.
            int s = page.getPageTimeStamp() / 1000;
            text.setText(String.format("%02d:%02d:%02d  %s", s / 3600, s % 3600 / 60, s % 60, page.getTitle()));
            text.setSelected(i == current);
            text.setOnClickListener(v -> ((PlayBackActivity) getActivity()).seekTo(page.getPageTimeStamp()));
            list.addView(text);
        }
    }
}
