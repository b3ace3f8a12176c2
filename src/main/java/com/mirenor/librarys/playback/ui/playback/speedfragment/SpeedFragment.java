/*
 * Shows the four speeds as a vertical list, labelled from playback_speeds in the same order, and
 * sends a tapped speed to PlayBackActivity.setSpeed. notifyData reads the activity's current speed
 * and selects the matching row; it runs once after the list is built and can be called again after
 * a change.
 */
package com.mirenor.librarys.playback.ui.playback.speedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gensee.media.PlaySpeed;
import com.gensee.media.VODPlayer;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;

/** The playback speeds over the player; the current one is marked, a tap switches to another. */
public class SpeedFragment extends Fragment {
    private static final PlaySpeed[] SPEEDS = {PlaySpeed.SPEED_NORMAL, PlaySpeed.SPEED_125, PlaySpeed.SPEED_150, PlaySpeed.SPEED_200};
    private LinearLayout list;
    private VODPlayer vodPlayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.base_bg_13);
        String[] names = getResources().getStringArray(R.array.playback_speeds);
        for (int i = 0; i < SPEEDS.length; i++) {
            final PlaySpeed speed = SPEEDS[i];
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            // getActivity() is read at tap time, so the click goes to whichever activity holds the
            // fragment at that moment.
            item.setOnClickListener(v -> ((PlayBackActivity) getActivity()).setSpeed(speed));
            list.addView(item);
        }
        notifyData();
        return list;
    }

    public void setVodPlayer(VODPlayer vodPlayer) {
        this.vodPlayer = vodPlayer;
    }

    /** Marks the speed the replay plays at. */
    public void notifyData() {
        // Skips the work before the view exists or once the fragment is detached from its
        // activity.
        if (list == null || getActivity() == null) {
            return;
        }
        PlaySpeed current = ((PlayBackActivity) getActivity()).getCurrentPs();
        for (int i = 0; i < SPEEDS.length; i++) {
            // Child i is item i, because items are added in SPEEDS order and the list holds
            // nothing else.
            list.getChildAt(i).setSelected(SPEEDS[i] == current);
        }
    }
}
