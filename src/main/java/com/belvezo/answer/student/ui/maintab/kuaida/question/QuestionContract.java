/*
 * Defines the two sides of the question-list screen. The View is driven by the presenter to show
 * data, empty or error states and to stop the pull spinner. The Presenter loads and pages topics,
 * reacts to pushes, updates stored topic records and message dots, and removes topics.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.TopicListBean;

import java.util.List;

public interface QuestionContract {
    interface View extends BaseView {
        void refreshData();
        /**
         * isNext picks the end-of-list footer or a completed page, while isRemove skips the footer
         * entirely.
         */
        void refreshData(boolean isNext, boolean isRemove);
        void loadDataFirst(List<TopicListBean> topicListBeanList);
        void loadDataNull();
        void loadDataError();
        void stopPullRefresh(boolean isEnd);
    }
    interface Presenter extends BasePresenter<View> {
        void rxManageOn(); // 推送

        void topicDBUpdate(); //更新题目信息

        void topicDBUpdate(String topic_id, int type, long messContentNum);
        void topicDBUpdate(String topic_id, int type, int isPingjia,long messContentNum);

        void removeQuestionData(String topicid);// 移除题目

        void loadQuestionData(boolean isNext); // 加载题目
        void loadFirst(); // 加载第一次的数据

        void setChatTopicId(String currentChatTopicId);//设置是否在答疑中
        void clean();

        void setHongDian(String containsId, int hongDian, boolean b, long messContentNum); // 设置是否显示消息红点提示
    }
}
