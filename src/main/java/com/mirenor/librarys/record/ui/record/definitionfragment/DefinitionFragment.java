/*
 * Builds the definition panel in code as a vertical list. Each entry of RATES gets one row,
 * labelled by the record_definitions entry at the same index. A tap closes the panels and asks
 * RecordActivity to play at that row's bitrate number. initDefinitionView only stores the player.
 */
package com.mirenor.librarys.record.ui.record.definitionfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.record.ui.record.RecordActivity;

/** The definitions of the lesson; a tap switches to one. */
public class DefinitionFragment extends Fragment {
    /**
     * Row i is labelled names[i], so record_definitions needs at least three entries in this same
     * order, or the loop throws.
     */
    private static final PolyvBitRate[] RATES = {PolyvBitRate.liuChang, PolyvBitRate.gaoQing, PolyvBitRate.chaoQing};
    private LinearLayout list;
    private PolyvVideoView videoView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.color.base_bg_13);
        String[] names = getResources().getStringArray(R.array.record_definitions);
        for (int i = 0; i < RATES.length; i++) {
            // Each row captures its own final value, so its listener keeps it; for example, the
            // second row passes PolyvBitRate.gaoQing.getNum().
            final int rate = RATES[i].getNum();
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            item.setOnClickListener(v -> {
                RecordActivity activity = (RecordActivity) getActivity();
                activity.hideAllFragment();
                activity.definitionPlay(rate);
            });
            list.addView(item);
        }
        return list;
    }

    /** The player whose definitions are offered. */
    public void initDefinitionView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }
}
