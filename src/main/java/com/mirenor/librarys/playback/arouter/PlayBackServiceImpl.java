/*
 * Implements PlayBackService as an ARouter provider at "/playback/PlayBackService". Two methods
 * pass their arguments unchanged to HttpUtils. goPlayBackFromWebview decodes a playback JSON
 * string into a PlayBackInfoBean with Gson, fills in a blank course record when downloadPojo is
 * missing, and then chooses one IPlayingResponse callback from the bean's type. init only stores
 * the context in mContext.
 */
package com.mirenor.librarys.playback.arouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;
import com.belvezo.answer.student.enumbean.PlayBackType;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.mirenor.librarys.playback.http.HttpUtils;

/**
 * 回放模块服务--具体实现
 */

@Route(path = "/playback/PlayBackService",
        name = "初始化直播回放模块服务")
public class PlayBackServiceImpl implements PlayBackService {

    private Context mContext;


    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void postOffLineVodDedail(Activity activity, String vodId, String k, int vodType, IBaseResponse iBaseResponse) {
        HttpUtils.postOffLineVodDedail(activity, vodId, k, vodType, iBaseResponse);
    }

    @Override
    public void goPlayBackFromWebview(Activity activity, String videoJson, IPlayingResponse iPlayingResponse) {
        // Null or empty input returns without calling any callback.
        if (videoJson == null || TextUtils.isEmpty(videoJson))return;
        // Gson throws on malformed JSON, and the exception propagates to the caller.
        PlayBackInfoBean playBackInfoBean =new Gson().fromJson(videoJson,PlayBackInfoBean.class);
        // 没有 downloadPojo 时补一个字段全空的课程信息
        if(playBackInfoBean.getDownloadPojo()==null){
            // The placeholder uses empty strings and zero times. Its seeAi and good fields stay
            // null, so getCommodityId and getCommodityName fall back to the empty commodity
            // values.
            PlayBackInfoBean.CourseInfo courseInfo =new PlayBackInfoBean.CourseInfo();
            courseInfo.setClassplanId("");
            courseInfo.setClassplanLiveId("");
            courseInfo.setClassplanLiveName("");
            courseInfo.setClassplanName("");
            courseInfo.setCourseId("");
            courseInfo.setCourseName("");
            courseInfo.setCommodityId("");
            courseInfo.setCommodityName("");
            courseInfo.setOrderId("");
            courseInfo.setUserplanId("");
            courseInfo.setTeacherName("");
            courseInfo.setTeacherId("");
            courseInfo.setStartTime(0);
            courseInfo.setEndTime(0);
            playBackInfoBean.setDownloadPojo(courseInfo);
        }
        // type is matched against enum ordinals, so reordering PlayBackType changes which branch a
        // given number selects; a type that matches none of the four branches triggers no
        // callback.
        if(PlayBackType.无视频.ordinal()==playBackInfoBean.getType()){
            iPlayingResponse.onError(activity.getString(R.string.playback_video_uploading));
        }else if(PlayBackType.展视互动.ordinal()==playBackInfoBean.getType()){
            // The whole bean is serialized again, including the placeholder downloadPojo when one
            // was added.
            iPlayingResponse.onSuccess(new Gson().toJson(playBackInfoBean));
        }else if(PlayBackType.CC录播.ordinal()==playBackInfoBean.getType()){
            // An empty or null replayUrl leads to onError with the uploading message instead of a
            // webview.
            if(!TextUtils.isEmpty(playBackInfoBean.getReplayUrl())){
                iPlayingResponse.onWebview(playBackInfoBean.getReplayUrl());
            }else
                iPlayingResponse.onError(activity.getString(R.string.playback_video_uploading));
        }else if(PlayBackType.保利威视.ordinal()==playBackInfoBean.getType()){
            if(!TextUtils.isEmpty(playBackInfoBean.getReplayUrl())){
                iPlayingResponse.onWebview(playBackInfoBean.getReplayUrl());
            }else
                iPlayingResponse.onError(activity.getString(R.string.playback_video_uploading));
        }
    }

    @Override
    public void getReplayInfo(Context context, String vodId, String k, String extra, IPlayingResponse iPlayingResponse) {
        HttpUtils.getReplayInfo(context, vodId, k, extra, iPlayingResponse);
    }
}
