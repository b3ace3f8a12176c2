/*
 * Pairs the feedback screen's view and presenter interfaces. The presenter validates input, stores
 * picked pictures and submits. It reports back through the view's picture-refresh and
 * submit-result callbacks.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface XIaoQuFanKuiContract {

    interface View extends BaseView {
        void InitializationPic(ArrayList<Object> listPic);

        /**
         * truePicNum comes from picture storage and counts stored pictures, apart from the marker
         * entries that listPic may carry.
         */
        void refurbishRePic(ArrayList<Object> listPic, int truePicNum);

        void showChoosePicDialog();

        void sumbitError(String msg);

        void sumbitStart();

        void sumbitOk();
    }

    interface Presenter extends BasePresenter<View> {
        boolean getPermissions();

        void rxManageOn();

        void cleanPicData();

        void addPicData(List<Object> picList);

        void submitFeedback(String content, String mobile, String code);

        void stopSubmit();

        void setType(String type_name, String type_id);
    }
}
