package com.mirenor.librarys.base.arouter.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;

/**
 * The replay module's service, found through ARouter at /playback/PlayBackService.
 */
public interface PlayBackService extends IProvider {
    /** Looks up a replay; answers with its json, a web page to open, or an error text. */
    void getReplayInfo(Context context, String ssoToken, String id, String classplanLiveId, IPlayingResponse iPlayingResponse);

    /** Sends the offline viewing records (json); vodType 0 = live replay, 1 = SeeAi course. */
    void postOffLineVodDedail(Activity activity, String ssoToken, String contextJson, int vodType, IBaseResponse iBaseResponse);

    /** Turns a replay json given by a web page into a replay to play, a web page or an error. */
    void goPlayBackFromWebview(Activity activity, String videoJson, IPlayingResponse iPlayingResponse);
}
