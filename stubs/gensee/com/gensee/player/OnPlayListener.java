// Stand-in for the Gensee live/VOD SDK (com.gensee), which is not served: only what the app calls.
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.MedalPraiseResult;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

/** Hears what happens in a live room that was joined. */
public interface OnPlayListener {
    /** onJoin's result: the room was joined. */
    int JOIN_OK = 6;

    void onJoin(int result);

    void onLeave(int reason);

    void onCaching(boolean isCaching);

    void onErr(int errCode);

    void onVideoBegin();

    void onVideoEnd();

    void onPublish(boolean isPublish);

    void onSubject(String subject);

    void onIdcList(List<PingEntity> list);

    void onRollcall(int timeout);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onLottery(int cmd, String info);

    void onRosterTotal(int total);

    void onInvite(int type, boolean isOpen);

    void onRewordEnable(boolean isLiveEnable, boolean isLiveOrg);

    void onLiveInfo(LiveInfo liveInfo);

    void onPublicMsg(BroadCastMsg msg);

    void onReconnecting();

    void onHongbaoEnable(boolean isEnable);

    void onAudioLevel(int level);

    void onFileShareDl(int ret, String fileUrl, String fileName);

    void onDocSwitch(int docType, String docName);

    void onPageSize(int position, int w, int h);

    void onVideoSize(int width, int height, boolean isAs);

    void onModuleFocus(int focus);

    void onLiveText(String language, String text);

    void onGetUserInfo(UserInfo[] users);

    void onUserJoin(UserInfo user);

    void onUserLeave(UserInfo user);

    void onUserUpdate(UserInfo user);

    void onMicNotify(int notify);

    void onCameraNotify(int notify);

    void onDoubleTeacherStatusChange(int status);

    void onVideoDataNotify();

    void onScreenStatus(boolean isAs);

    void onMedalPraise(MedalPraiseResult result);

    void onRedBagTip(RewardResult result);

    void onGotoPay(PayInfo info);
}
