/*
 * Pairs the time-out view and presenter. The presenter re-uploads a question, posts its id and
 * fetches reward amounts, and the view hears about the re-upload through topicUpResult.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;

import java.util.List;

/**
 * <pre>
 *     desc   : 超时界面
 * </pre>
 */
public interface TimeOutContract  {

    /**
     * okOrFail is true when the re-upload request succeeded and false when it errored.
     */
    interface View extends BaseView {
        //题目上传结果
        void topicUpResult(boolean okOrFail);

    }

    interface Presenter extends BasePresenter<View> {

        // 监听题目id.
        void rxManageOn();

        // 提交题目id.
        void rxManagePost(String topic_id);

        //重新上传
        void TopicUpAgain(String topic_id);
        //再次打赏
        void TopicUpDashangAgain();
        //打赏费用请求接口
        void loadDashangMoneyData();
        //获取打赏费用列表
        List<DaShangMoneyBean> getDaShang();
    }
}
