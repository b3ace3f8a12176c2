/*
 * Empty view and presenter contracts for the speed picker; they only fix the presenter's view
 * type.
 */
package com.belvezo.answer.student.ui.playback.speedfragment;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface SpeedContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
