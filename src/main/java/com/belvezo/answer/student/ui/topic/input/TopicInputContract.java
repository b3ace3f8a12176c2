/*
 * Defines how the question-entry screen and its presenter talk to each other. The View receives
 * display updates: the dictation tip, timer and volume icon, the picture grid, question text,
 * dialogs and submission outcomes. The Presenter exposes the user actions, including event
 * registration, free-count and tag requests, dictation, permission checks, picture list handling
 * and submission.
 */
package com.belvezo.answer.student.ui.topic.input;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.BiaoQianSection;
import com.belvezo.answer.student.modelbean.TopicInputTipsbean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface TopicInputContract {
    interface View extends BaseView {

        void initSoundTip(int resColor, String text);

        void initSoundSecond(String text);

        void setSoundShow(int drawable);

        void InitializationPic(ArrayList<Object> list);

        /**
         * truePicNum is the stored picture count from picStorage; the list itself can be longer
         * because it also carries marker constants.
         */
        void refurbishRePic(ArrayList<Object> list, int truePicNum);

        void showContent(String text);

        void keyBoradShow();

        void keyBoradhiden();

        void speakShow();

        void speakhiden();

        void sumbitError(String err);

        void sumbitGoShang(String content, String industry_id, String channel_type, HashMap tkMap, String tips_id, String tips_name, String device_id);

        void showHint(String text);

        void showNoQsDialog(String title, String text);

        void showChooseBiaoqianDialog(ArrayList<BiaoQianSection> list);

        void showChoosePicDialog();

        void sumbitStart();

        void sumbitOk(String topic_id);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Must run before a submission that has pictures, because that path finishes inside the
         * handler this registers.
         */
        void rxManageOn();

        void rxManageUn();

        void getTopicsFreeNum();

        void getTopicInputTipsV200();

        void clickSelectTip(String text);

        void submitQuestion(String content, String industry_id, String channel_type, HashMap tkMap, String tips_id, String tips_name);

        void stopSubmit();

        boolean getPermissions();

        void startListening();

        void stopListening();

        void generateData(ArrayList<TopicInputTipsbean> list);

        void addPicData(List<Object> pathslist);

        void cleanPicData();
    }
}
