/*
 * Declares the two calls the presenter offers the drop-school fragment and the two callbacks it
 * makes back into it.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ClassTypeBean;

import java.util.List;

public interface DropSchoolFragmentContract {
    interface View extends BaseView{
        void initClassTypeDialog(List<ClassTypeBean> list);//初始化班型选择Dialog
        void goToDropLogFragment();//跳转到停学日志页面.
    }
    interface Presenter extends BasePresenter<View>{
        void loadClassType();//请求数据班型.
        /**
         * The fragment passes its selected plan id as classType and two yyyy-MM-dd HH:mm strings
         * as the times.
         */
        void requestDropSchool(String classType, String startTime, String endTime, String stopCause);//提交停学申请.
    }
}
