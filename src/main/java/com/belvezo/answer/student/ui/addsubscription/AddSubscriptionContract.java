/*
 * Pairs the view and presenter contracts for the add-subscription screen. The presenter reads the
 * Intent's list, subscribes items and applies returned flags, then drives the view's
 * loadDataFirst, refreshData and shouNull.
 */
package com.belvezo.answer.student.ui.addsubscription;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.SubscriptionBean;

import java.util.List;

public interface AddSubscriptionContract {

    interface View extends BaseView{
        void refreshData();

        void loadDataFirst(List<SubscriptionBean> besData);//初始化数据

        void shouNull(int visOrGone);
    }

    interface Presenter extends BasePresenter<View>{
        void getIntentData();//从Intent中获取数据

        void loadDingyuechoose(int isdyu);

        //根据返回结果刷新订阅状态
        void refresh(int tip_id, boolean is_select);
    }
}
