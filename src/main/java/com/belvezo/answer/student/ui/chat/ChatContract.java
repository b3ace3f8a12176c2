/*
 * Pairs the chat screen's presenter and view in one MVP contract. The Presenter side declares the
 * work the screen asks for: loading a topic's messages, sending text, uploading files, handling
 * pictures, recording and playing voice, collecting a topic, evaluations, downloads and storage
 * checks. The View side declares the callbacks the presenter uses to push results back, such as
 * the first data load, refreshes, load errors, collection state and bottom-bar changes.
 */
package com.belvezo.answer.student.ui.chat;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.modelbean.ChatEvalutionBumanyiBean;
import com.belvezo.answer.student.modelbean.TopicChatBean;

import java.util.List;

/**
 * Description:聊天MVP接口
 */

public interface ChatContract {
    /**
     * Tied to this contract's View through BasePresenter's type parameter, so the presenter
     * reaches the screen through the callbacks declared below.
     */
    interface Presenter extends BasePresenter<ChatContract.View> {
        /**
         * 以topicId为条件加载聊天数据
         */
        void loadChatData(String topicId);

        void cleanPicData(); //清除图片数据

        int getPicDataPostion(String pic);  //返回图片在数组中的位置

        /**
         * 上传消息
         */
        void uploadMess(String message, int type,String other);

        /**
         * 上传文件
         */
        void uploadFile(String jsonurl, int type);

        void collectionTopic();

        void uncollectionTopic();

        /**
         *
         * @param isOnResume 手机是否处于开屏状态
         */
        void setIsOnResume(boolean isOnResume);
        /**
         * 返回不满意评价列表
         */
        List<ChatEvalutionBumanyiBean> getChatEvalutionBumanyiBeanList();

         void recordBofang();
        boolean recordStart();
        void recordStop(float i);

        /**
         * 开启rxBus订阅
         */
        void rxManageOn();

        /**
         * rxBus订阅信息
         */
        void rxManagePost(String id);

        /**
         * 开始语音播放
         */
         void voicePlay(String path,int postion);

        void upEvaluation(String evaluation, String mess);
        void topicDBUpdate(String messid,long time);

        String getTUserId();

        String getTUserName();

        String getTUserPic();

        /**
         * 返回是否有sdcard
         * @return
         */
        boolean haveSDcard();

        /**
         * 尝试刷新数据
         * @param topicChat
         * @param isPush 是否有推送消息
         */
        void loadChat(final TopicChatBean topicChat, final boolean isPush);

        /**
         * 回收播放资源
         */
         void mediaPlayerStop();

        /**
         * 下载文件
         */
        void  download(String url ,int postion);

        /**
         * 判断是否有读写sdcard权限
         */
        boolean getPermissions();

        void compressPic(String path);

        void setType(int type);

    }

    /**
     * Callbacks the presenter invokes to update the chat screen. None of them returns a value to
     * the presenter.
     */
    interface View extends BaseView {
        void loadDataFirst(List<ChatBean> chatBeans);

        void showCollection();

        void goneSound();

        void vidioAnim(int a);

        void evalutae(boolean isPing ,String mess);

        void vidioFail();

        void showUnCollection();

        void showtEvaluateDialog();

        /**
         * 刷新数据
         * @param isScorll true自动滚动到底部
         */
        void refreshData(boolean isScorll);

        void loadDataError();
        void refeshTitle(String text);

        void showBottom(int state);

        void refeshiVideoShow(int state);

        void endUIdo();

    }
}
