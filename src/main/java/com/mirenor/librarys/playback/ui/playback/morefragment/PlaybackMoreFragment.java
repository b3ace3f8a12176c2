/*
 * Builds a row of three equal-width buttons (speed, download and background play), each passing
 * its tap to PlayBackActivity. The speed button starts empty and is filled by refreshBtnSate,
 * which can be called again to update it after the speed changes.
 */
package com.mirenor.librarys.playback.ui.playback.morefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;

/** The replay's "more" panel (portrait): speed, download and background play. */
public class PlaybackMoreFragment extends Fragment {
    private TextView speed;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setBackgroundResource(R.color.base_bg_13);
        // The fragment must be hosted by PlayBackActivity, or this cast throws ClassCastException.
        PlayBackActivity activity = (PlayBackActivity) getActivity();
        speed = button(panel, "", v -> activity.showSpeedFragment());
        button(panel, getString(R.string.playback_download), v -> activity.downLoadVod());
        button(panel, getString(R.string.playback_bg_play), v -> activity.showBgPlayFragment());
        refreshBtnSate();
        return panel;
    }

    static TextView button(LinearLayout panel, String text, View.OnClickListener listener) {
        TextView button = new TextView(panel.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 splits the row evenly among the buttons.
        panel.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Shows the speed the replay plays at on its button. */
    public void refreshBtnSate() {
        if (speed != null) {
            // The speed's value is divided by 100 for display, so a value of 125 would show as
            // 1.25x; before the view exists, speed is null and nothing happens.
            speed.setText(getString(R.string.playback_speed) + " " + ((PlayBackActivity) getActivity()).getCurrentPs().getValue() / 100f + "x");
        }
    }
}
