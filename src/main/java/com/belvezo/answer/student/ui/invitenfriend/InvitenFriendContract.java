/*
 * Pairs the invite screen's view and presenter: the presenter loads share data and builds the
 * share link, and the view displays the loaded ShareDataBean.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ShareDataBean;

public interface InvitenFriendContract {
    interface View extends BaseView {
       void showData(ShareDataBean shareDataBean);
    }
    interface Presenter extends BasePresenter<View> {
        String getTargetUrl();
        void  loadData();
    }
}
