/*
 * Holds the latest page of questions in memory and mirrors it as TextViews while a view exists.
 * Each call to setQaBean replaces the stored list rather than adding to it, and onCreateView
 * redraws the stored questions, so a recreated view shows the same page.
 */
package com.mirenor.librarys.playback.ui.playback.qafragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

/**
 * The replay's questions; the user's own ("genseeUserid" argument) are marked.
 */
public class PlayBackQaFragment extends Fragment {
    private final List<QAMsg> questions = new ArrayList<>();
    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (QAMsg qa : questions) {
            show(qa);
        }
        return scroll;
    }

    @Override
    public void onDestroyView() {
        // With the layout gone, show() draws nothing, but setQaBean still updates the stored list.
        list = null;
        super.onDestroyView();
    }

    /** Shows the recording's questions (one page; more says whether there are others). */
    public void setQaBean(VodSite vodSite, String vodId, List<QAMsg> qaMsgs, boolean more) {
        // Old questions are dropped first, so a null list leaves both the store and the screen
        // empty.
        questions.clear();
        if (list != null) {
            list.removeAllViews();
        }
        if (qaMsgs != null) {
            for (QAMsg qa : qaMsgs) {
                questions.add(qa);
                show(qa);
            }
        }
    }

    private void show(QAMsg qa) {
        if (list != null) {
            // Missing arguments, or a missing key, give an id of 0, so a question is labelled "我"
            // only when its owner id equals the given value.
            long me = getArguments() == null ? 0 : getArguments().getLong("genseeUserid");
            TextView text = new TextView(getContext());
            text.setText((qa.getQuestOwnerId() == me ? "我" : qa.getQuestOwnerName()) + "：" + qa.getQuestion());
            list.addView(text);
        }
    }
}
