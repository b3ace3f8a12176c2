/*
 * Pairs the preview screen's presenter and view interfaces. The presenter loads or refreshes a
 * material's data by id and turns its types into list items; the view shows them, ends refreshing
 * and opens URLs.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.PreViewBean;

import java.util.List;

public interface PreViewContract {

    interface Presenter extends BasePresenter<View> {

        void loadData(String materialId);

        void reFresh(String materialId);

        void generateData(String title, List<PreViewBean.TypeBean> lv0List);

    }

    interface View extends BaseView {
        void showData(String title, List<MultiItemEntity> list);

        void notifyAdapter(List<MultiItemEntity> list);

        void stopRefresh();

        void goToWebView(String url);
    }
}
