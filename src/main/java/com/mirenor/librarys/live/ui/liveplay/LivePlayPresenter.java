/*
 * Dagger builds the presenter from the activity, database helper and user helper, then ARouter
 * fills livePlayService by its route path. A question enters at getSysUserInfoData, which stamps
 * the owner and time, and sendIMQuestion then gives it an id and its text and hands it to the
 * player. setStartTime and hasTenMinutes share startTime: the service judges the watched span from
 * it, then it is reset.
 */
package com.mirenor.librarys.live.ui.liveplay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gensee.player.Player;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.LivePlayService;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.db.DbMethods;
import com.mirenor.librarys.base.di.ActivityScope;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.live.bean.QaBean;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The live lesson's presenter: the user's questions to the room, and the lesson's evaluation (asked of
 * the LivePlayService once ten minutes were watched).
 */
@ActivityScope
public class LivePlayPresenter extends BaseRxPresenterImpl<LivePlayContract.View> implements LivePlayContract.Presenter {
    protected Activity activityContext;
    protected DbMethods dbMethods;
    protected UserInfoHelper userInfoHelper;
    private Player player;
    /**
     * Milliseconds since the epoch; it stays zero until setStartTime or hasTenMinutes sets it.
     */
    private long startTime;

    @Autowired(name = "/liveplay/LivePlayService")
    LivePlayService livePlayService;

    @Inject
    public LivePlayPresenter(Activity activityContext, DbMethods dbMethods, UserInfoHelper userInfoHelper) {
        this.activityContext = activityContext;
        this.dbMethods = dbMethods;
        this.userInfoHelper = userInfoHelper;
        // Fills the @Autowired livePlayService, without which hasTenMinutes and getHasEvaluate
        // would hit a null field.
        ARouter.getInstance().inject(this);
    }

    /** The room the questions are asked in. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * 获取系统当前的时间和用户的信息
     */
    @Override
    public void getSysUserInfoData(QaBean qaBean, String text) {
        SaveBaseUserInfo userInfo = userInfoHelper.getUserInfo();
        // A null user gives an empty owner rather than failing.
        qaBean.setQuestionOwner(userInfo == null ? "" : userInfo.getNickName());
        // Seconds rather than milliseconds, e.g. 123456789 ms becomes 123456.
        qaBean.setQuestionTimestamp(new Date().getTime() / 1000);
        sendIMQuestion(qaBean, text);
    }

    /**
     * 发送信息: the question goes to the room, which passes it back to the question list.
     */
    @Override
    public void sendIMQuestion(QaBean qaBean, String text) {
        qaBean.setQuestionId(UUID.randomUUID().toString());
        qaBean.setQuestion(text);
        // A null player (setPlayer not yet called) and a false result from question both show the
        // same send-failed toast; each send gets a fresh id even when the bean is reused.
        if (player == null || !player.question(qaBean.getQuestionId(), qaBean.getQuestion())) {
            mView.showToast(activityContext.getString(R.string.liveplay_send_failed));
        }
    }

    /**
     * 记录开始观看的时间
     */
    public void setStartTime() {
        startTime = new Date().getTime();
    }

    /**
     * 观看时长是否已满10分钟
     */
    public boolean hasTenMinutes(String liveId) {
        boolean b = livePlayService.hasTenMinutes(activityContext, dbMethods, liveId, startTime);
        // Restarting the clock after every check means the next call measures only the time since
        // this one.
        startTime = new Date().getTime();
        return b;
    }

    /**
     * 网络请求评价
     */
    public void getHasEvaluate(String classplanLiveId, int roleType) {
        livePlayService.getHasEvaluate(activityContext, userInfoHelper.getAccess_token(), classplanLiveId, roleType, new IBaseResponse<String>() {
            @Override
            public void onSuccess(String data) {
                // Boolean.valueOf is true only for "true" in any case; any other text, or null,
                // counts as not evaluated.
                mView.setHasEvalaute(Boolean.valueOf(data));
            }

            @Override
            public void onError(String error) {
                mView.showToast(error);
            }
        });
    }
}
