/*
 * Pairs KuaiDaFragment's presenter, which reads and clears a one-time hint flag, with its view,
 * which can select its second tab.
 */
package com.belvezo.answer.student.ui.maintab.kuaida;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

public interface KuaiDaContract {
    interface Presenter extends BasePresenter<View> {
        boolean getViewOrGone();

        void setViewOrGone();
    }

    interface View extends BaseView {
        void goDingYue();
    }
}
