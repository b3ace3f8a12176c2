package com.mirenor.librarys.record.ui.record;

import com.mirenor.librarys.playback.ui.playback.bgplayfragment.PbBgPlayFragment;

/** The recorded-course player's choices that are kept in preferences. */
public class BgPlayFragment {

    /**
     * Whether the lesson goes on playing in the background ("bgplay" preferences, "bgplayKey"),
     * which the presenter reads when the screen pauses: the replay's panel, closed on this screen.
     */
    public static class RecordBgPlayFragment extends PbBgPlayFragment {
        @Override
        protected void hide() {
            ((RecordActivity) getActivity()).hideAllFragment();
        }
    }
}
