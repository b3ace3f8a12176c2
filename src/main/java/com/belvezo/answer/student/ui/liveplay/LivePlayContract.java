/*
 * Pairs the live play view and presenter types; neither adds anything beyond BaseView and
 * BasePresenter.
 */
package com.belvezo.answer.student.ui.liveplay;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface LivePlayContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<LivePlayContract.View> {

    }
}
