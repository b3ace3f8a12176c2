/*
 * Builds the speed panel in code as a vertical list of speed rows labelled from playback_speeds. A
 * tap closes the panels and passes the row's speed to RecordActivity.multiplePlay.
 * initMultipleView only keeps the player.
 */
package com.mirenor.librarys.record.ui.record.multiplefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.record.ui.record.RecordActivity;

/** The playback speeds of the lesson; a tap switches to one. */
public class MultipleFragment extends Fragment {
    /**
     * Row i is labelled names[i], so playback_speeds needs at least four entries in this order;
     * for example, the third row passes 1.5.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};
    private PolyvVideoView videoView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.base_bg_13);
        String[] names = getResources().getStringArray(R.array.playback_speeds);
        for (int i = 0; i < SPEEDS.length; i++) {
            // Copied into a final local so each listener holds its own speed.
            final float speed = SPEEDS[i];
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            item.setOnClickListener(v -> {
                RecordActivity activity = (RecordActivity) getActivity();
                activity.hideAllFragment();
                activity.multiplePlay(speed);
            });
            list.addView(item);
        }
        return list;
    }

    /** The player whose speed is set. */
    public void initMultipleView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }
}
