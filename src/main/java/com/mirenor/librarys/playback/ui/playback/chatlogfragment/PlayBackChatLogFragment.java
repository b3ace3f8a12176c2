/*
 * Keeps every chat message it is given in memory and mirrors them as TextViews while a view
 * exists. Messages added while the view is gone are still stored, and onCreateView replays the
 * whole list into the new layout, so nothing is lost when the view is recreated.
 */
package com.mirenor.librarys.playback.ui.playback.chatlogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

/** The replay's chat, growing as the player reaches each message. */
public class PlayBackChatLogFragment extends Fragment {
    /**
     * Outlives the view; it is emptied only by clearChatLog.
     */
    private final List<ChatMsg> messages = new ArrayList<>();
    private LinearLayout list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        for (ChatMsg msg : messages) {
            show(msg);
        }
        return scroll;
    }

    @Override
    public void onDestroyView() {
        // With the layout dropped, show() skips drawing until the next onCreateView, while
        // addChatMsg keeps storing messages.
        list = null;
        super.onDestroyView();
    }

    public void clearChatLog() {
        messages.clear();
        if (list != null) {
            list.removeAllViews();
        }
    }

    /** Adds the messages the player has reached; more says whether the site has older ones. */
    public void addChatMsg(VodSite vodSite, String vodId, List<ChatMsg> chatMsgs, boolean more) {
        // A null list is ignored; otherwise each message is appended after the earlier ones,
        // duplicates included.
        if (chatMsgs == null) {
            return;
        }
        for (ChatMsg msg : chatMsgs) {
            messages.add(msg);
            show(msg);
        }
    }

    private void show(ChatMsg msg) {
        if (list != null) {
            TextView text = new TextView(getContext());
            // Each line reads sender, a full-width colon, then the content.
            text.setText(msg.getSender() + "：" + msg.getContent());
            list.addView(text);
        }
    }
}
