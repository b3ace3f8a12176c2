/*
 * Lays out, top to bottom, a row of four speed choices and a download button, each passing its tap
 * to PlayBackActivity. The labels come from the playback_speeds array in the same order as SPEEDS,
 * and notifyData selects whichever child matches the activity's current speed.
 */
package com.mirenor.librarys.playback.ui.playback.morelandfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gensee.media.PlaySpeed;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;

/** The replay's "more" panel in landscape: the speeds and download side by side. */
public class PlaybackMoreLandFragment extends Fragment {
    /**
     * Index i here matches child i of the speeds row and entry i of playback_speeds, so that array
     * needs at least four names.
     */
    private static final PlaySpeed[] SPEEDS = {PlaySpeed.SPEED_NORMAL, PlaySpeed.SPEED_125, PlaySpeed.SPEED_150, PlaySpeed.SPEED_200};
    private LinearLayout speeds;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundResource(R.color.base_bg_13);
        PlayBackActivity activity = (PlayBackActivity) getActivity();
        speeds = new LinearLayout(getContext());
        String[] names = getResources().getStringArray(R.array.playback_speeds);
        for (int i = 0; i < SPEEDS.length; i++) {
            final PlaySpeed speed = SPEEDS[i];
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            // speed is this iteration's own final copy, so each listener keeps its own choice.
            item.setOnClickListener(v -> activity.setSpeed(speed));
            speeds.addView(item);
        }
        panel.addView(speeds);
        TextView download = new TextView(getContext());
        download.setText(R.string.playback_download);
        download.setOnClickListener(v -> activity.downLoadVod());
        panel.addView(download);
        notifyData();
        return panel;
    }

    /** Marks the speed the replay plays at. */
    public void notifyData() {
        // Returns early before onCreateView, when no row exists yet.
        if (speeds == null) {
            return;
        }
        PlaySpeed current = ((PlayBackActivity) getActivity()).getCurrentPs();
        for (int i = 0; i < SPEEDS.length; i++) {
            // Exactly one item ends up selected when the current speed is one of the four;
            // otherwise none is.
            speeds.getChildAt(i).setSelected(SPEEDS[i] == current);
        }
    }
}
