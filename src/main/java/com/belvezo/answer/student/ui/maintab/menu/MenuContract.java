/*
 * Pairs the menu screen's view with its presenter type; neither interface adds methods beyond its
 * base.
 */
package com.belvezo.answer.student.ui.maintab.menu;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface MenuContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
