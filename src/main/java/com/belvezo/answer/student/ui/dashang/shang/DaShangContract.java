/*
 * Defines the two sides of the reward screen. The view asks the presenter to load amounts, check
 * the balance and submit either a new or a re-offered question. The presenter reports back through
 * the view callbacks.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;

import java.util.HashMap;
import java.util.List;

public interface DaShangContract {
    /**
     * TopicDashangUp posts a new question together with its money, TopicUpAgain re-offers an
     * existing topic with a reward, and balanceOK answers synchronously before either call is
     * made.
     */
    interface Presenter extends BasePresenter<View>{

        /**
         * 首次问题悬赏
         * @param content
         * @param industry_id
         * @param channel_type
         * @param tkMap
         * @param tips_id
         * @param tips_name
         */
        void TopicDashangUp(String content,String industry_id,String channel_type,HashMap tkMap,String tips_id,String tips_name,String device_id,int money);

        /**
         * 再次悬赏已问题的问题
         * @param topic_id
         */
        void TopicUpAgain(String topic_id,int reward);
        /**
         * 获取悬赏金额
         */
        void loadDashangMoneyData();

        /**
         * rxbus
         */
        void rxManageOn();

        /**
         * 判断悬赏金额是否够
         */
        boolean balanceOK(int money);
    }

    /**
     * Callbacks for amounts, submit results, low balance and the balance text; initializationMoney
     * may receive a list of any length, but only six entries are shown.
     */
    interface View extends BaseView{
        /**
         * 初始化悬赏赏金
         */
        void initializationMoney(List<DaShangMoneyBean> daShangMoneyBeanList);
        /**
         * 悬赏首次问题，初步问题结果
         */
        void topicUpResult(boolean okOrFail);

        /**
         * 悬赏提交失败回调
         * @param whyError 错误原因
         */
        void sumbitError(String whyError);

        /**
         * 悬赏提交成功回调
         */
        void sumbitOk(String topic_id);
        /**
         * 余额不足
         */
        void balanceNo(String zf_money,String all_money);
       /**
         * 设置余额
         */
        void setYuer(String yuer);
    }
}
