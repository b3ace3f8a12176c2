/*
 * Stand-in for the newer version's notes module, which is not in the tree: the lesson's notes list that
 * ARouter gives at /base/VedioNoteFragment (the replay's notes tab, the recorded lesson's notes panel),
 * written from its callers. It takes the lesson (topicId) and its kind (type); no notes endpoint is named
 * anywhere, so the list is empty. Its back control posts "noteList" with NoteListBtnEunm.返回.ordinal().
 */
package com.mirenor.librarys.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.bean.em.NoteListBtnEunm;
import com.mirenor.librarys.base.rxbus.RxBus;

import java.util.ArrayList;

public class VedioNoteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(inflater.getContext());
        back.setText("返回");
        back.setOnClickListener(v -> RxBus.getInstance().post("noteList", NoteListBtnEunm.返回.ordinal()));
        root.addView(back);
        // the notes of the lesson getArguments() names (topicId, type): none are to be had
        ListView notes = new ListView(inflater.getContext());
        notes.setAdapter(new ArrayAdapter<String>(inflater.getContext(), 0, new ArrayList<>()));
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无笔记");
        root.addView(empty);
        notes.setEmptyView(empty);
        root.addView(notes);
        return root;
    }
}
