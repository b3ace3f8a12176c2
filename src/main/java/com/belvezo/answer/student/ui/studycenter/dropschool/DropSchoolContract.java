/*
 * Pairs the drop-school view and presenter interfaces, adding nothing to BaseView and
 * BasePresenter.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface DropSchoolContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<DropSchoolContract.View> {
    }
}
