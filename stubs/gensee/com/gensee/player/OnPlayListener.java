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

/** Hears what happens in a live room that was joined; a listener overrides what it takes up. */
public interface OnPlayListener {
    /** onJoin's result: the room was joined. */
    int JOIN_OK = 6;

    void onJoin(int result);

    void onLeave(int reason);

    default void onCaching(boolean isCaching) {
    }

    void onErr(int errCode);

    default void onVideoBegin() {
    }

    default void onVideoEnd() {
    }

    default void onPublish(boolean isPublish) {
    }

    default void onSubject(String subject) {
    }

    void onIdcList(List<PingEntity> list);

    default void onRollcall(int timeout) {
    }

    default void onFileShare(int cmd, String fileName, String fileUrl) {
    }

    default void onLottery(int cmd, String info) {
    }

    default void onRosterTotal(int total) {
    }

    default void onInvite(int type, boolean isOpen) {
    }

    default void onRewordEnable(boolean isLiveEnable, boolean isLiveOrg) {
    }

    default void onLiveInfo(LiveInfo liveInfo) {
    }

    default void onPublicMsg(BroadCastMsg msg) {
    }

    default void onReconnecting() {
    }

    default void onHongbaoEnable(boolean isEnable) {
    }

    default void onAudioLevel(int level) {
    }

    default void onFileShareDl(int ret, String fileUrl, String fileName) {
    }

    default void onDocSwitch(int docType, String docName) {
    }

    default void onPageSize(int position, int w, int h) {
    }

    default void onVideoSize(int width, int height, boolean isAs) {
    }

    default void onModuleFocus(int focus) {
    }

    default void onLiveText(String language, String text) {
    }

    default void onGetUserInfo(UserInfo[] users) {
    }

    default void onUserJoin(UserInfo user) {
    }

    default void onUserLeave(UserInfo user) {
    }

    default void onUserUpdate(UserInfo user) {
    }

    default void onMicNotify(int notify) {
    }

    default void onCameraNotify(int notify) {
    }

    default void onDoubleTeacherStatusChange(int status) {
    }

    default void onVideoDataNotify() {
    }

    default void onScreenStatus(boolean isAs) {
    }

    default void onMedalPraise(MedalPraiseResult result) {
    }

    default void onRedBagTip(RewardResult result) {
    }

    default void onGotoPay(PayInfo info) {
    }
}
