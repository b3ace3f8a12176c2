package com.mirenor.librarys.playback.ui.playback.bgplayfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;

/**
 * Whether the replay goes on playing in the background: the choice is kept in the "bgplay"
 * preferences ("bgplayKey"), which the presenter reads when the screen pauses.
 */
public class PbBgPlayFragment extends Fragment {
    private TextView on;
    private TextView off;
    private SharepreferenceUtils bgplaySp;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bgplaySp = new SharepreferenceUtils(getContext(), "bgplay", 32768);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setBackgroundResource(R.color.base_bg_13);
        on = choice(panel, getString(R.string.playback_bg_play_on), true);
        off = choice(panel, getString(R.string.playback_bg_play_off), false);
        refreshBtnState();
        return panel;
    }

    private TextView choice(LinearLayout panel, String text, boolean value) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            bgplaySp.put("bgplayKey", value).commit();
            refreshBtnState();
            hide();
        });
        panel.addView(button);
        return button;
    }

    /** Closes the panel on the screen that holds it. */
    protected void hide() {
        ((PlayBackActivity) getActivity()).hideBgPlayFragment();
    }

    /** Marks the choice kept. */
    public void refreshBtnState() {
        if (on != null) {
            boolean bgPlay = (Boolean) bgplaySp.getObject("bgplayKey", false);
            on.setSelected(bgPlay);
            off.setSelected(!bgPlay);
        }
    }
}
