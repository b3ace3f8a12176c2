package com.mirenor.librarys.record.ui.record;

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

/** The recorded-course player's choices that are kept in preferences. */
public class BgPlayFragment {

    /**
     * Whether the lesson goes on playing in the background ("bgplay" preferences, "bgplayKey"),
     * which the presenter reads when the screen pauses.
     */
    public static class RecordBgPlayFragment extends Fragment {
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
                ((RecordActivity) getActivity()).hideAllFragment();
            });
            panel.addView(button);
            return button;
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
}
