/*
 * Maps each view id that the playback screens' binding annotations name to the same int in the
 * base module's R. R2.id.x therefore always equals R.id.x. Binding a new view needs a matching
 * field here, and renaming an id in R breaks this file at compile time.
 */
package com.mirenor.librarys.playback;

import com.mirenor.librarys.base.R;

/**
 * The ids that ButterKnife annotations name, as the library module's R2 had them: each is R's.
 */
public final class R2 {
    /**
     * Names are kept exactly as in R; spelling a field differently would fail to compile.
     */
    public static final class id {
        public static final int dragView_playback_video = R.id.dragView_playback_video;
        public static final int dragview_playback_doc = R.id.dragview_playback_doc;
        public static final int dv_playback_evaluate = R.id.dv_playback_evaluate;
        public static final int fl_playback_more = R.id.fl_playback_more;
        public static final int iv_playbac_doc_swicth = R.id.iv_playbac_doc_swicth;
        public static final int iv_playback_big_play = R.id.iv_playback_big_play;
        public static final int iv_playback_video_swicth = R.id.iv_playback_video_swicth;
        public static final int ll_playback_full = R.id.ll_playback_full;
        public static final int ll_playback_play = R.id.ll_playback_play;
        public static final int rl_plabyback_back = R.id.rl_plabyback_back;
        public static final int rl_playback_backward = R.id.rl_playback_backward;
        public static final int rl_playback_forward = R.id.rl_playback_forward;
        public static final int rl_playback_more = R.id.rl_playback_more;
    }
}
