/*
 * Pairs the view and presenter roles for the balance screen: the presenter's loadBalance ends by
 * calling the view's initializationBalance with three amounts.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * 描述：控制层接口
 */

public interface XiaoFeiContract {
    interface View extends BaseView {
        void initializationBalance(String money,String czMoney,String xfMoney);
    }

    interface Presenter extends BasePresenter<View> {
            void rxManageOn();
        void loadBalance();
    }
}
