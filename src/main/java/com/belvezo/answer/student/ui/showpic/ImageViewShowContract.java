/*
 * Pairs the picture viewer's view and presenter. The presenter reads PicStorage and calls back
 * into the view with the full list on first load, the changed list and its size after a delete,
 * and the index and total for the counter.
 */
package com.belvezo.answer.student.ui.showpic;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

import java.util.ArrayList;

public interface ImageViewShowContract {
    interface View extends BaseView {
        void chuShiHuaPic(ArrayList<Object> mDataList);

        void refurbishRePic(ArrayList<Object> mDataList, int size);

        void refurbishReTv(int position, int size);
    }

    interface Presenter extends BasePresenter<View> {
        void refurbishPicData();

        void refurbishReTvData(int position);

        void delPicData(int position);

        void savePicData(int position);
    }
}
