/*
 * Contract between the drop school log fragment and its presenter. The view receives the list, the
 * empty state, list change notices and the end of the refresh spinner. The presenter loads,
 * refreshes and cancels an entry by id.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;

import java.util.List;

public interface DropSchoolLogFragmentContract {

    interface View extends BaseView {
        void showData(List list);

        void showNoneData();

        void notifyAdapter(List<DropSchoolLogBean> mList);

        void stopRefrsh();
    }

    interface Presenter extends BasePresenter<View> {
        void loadData();

        //取消休学退学
        void cancelDropSchool(String id);

        void reFreshData();
    }

}
