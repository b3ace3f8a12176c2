/*
 * Builds the auto-play panel in code as two choices. Tapping one writes its boolean under
 * "autoplayKey", commits it, re-marks both buttons and closes the panel through RecordActivity.
 * refreshBtnState reads the stored value with true as the default, so "on" is marked when nothing
 * has been saved.
 */
package com.mirenor.librarys.record.ui.record.autoplayfragment;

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
import com.mirenor.librarys.record.ui.record.RecordActivity;

/** Whether the next lesson plays by itself ("autoplay" preferences, "autoplayKey", on by default). */
public class RecordAutoPlayFragment extends Fragment {
    private TextView on;
    private TextView off;
    private SharepreferenceUtils autoPlaySp;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store is opened here, together with the buttons. A refreshBtnState call made before
        // the view exists finds on null and returns.
        autoPlaySp = new SharepreferenceUtils(getContext(), "autoplay", 32768);
        LinearLayout panel = new LinearLayout(getContext());
        panel.setBackgroundResource(R.color.base_bg_13);
        on = choice(panel, getString(R.string.record_auto_play_on), true);
        off = choice(panel, getString(R.string.record_auto_play_off), false);
        refreshBtnState();
        return panel;
    }

    private TextView choice(LinearLayout panel, String text, boolean value) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            // commit writes synchronously, so the refresh that follows reads the new value.
            autoPlaySp.put("autoplayKey", value).commit();
            refreshBtnState();
            ((RecordActivity) getActivity()).hideAllFragment();
        });
        panel.addView(button);
        return button;
    }

    /** Marks the choice kept. */
    public void refreshBtnState() {
        if (on != null) {
            // The cast expects a Boolean under this key; true is returned when the key is absent.
            boolean autoPlay = (Boolean) autoPlaySp.getObject("autoplayKey", true);
            on.setSelected(autoPlay);
            off.setSelected(!autoPlay);
        }
    }
}
