/*
 * Pairs the crop screen's view and presenter. The view asks the presenter to load and save the
 * bitmap, and the presenter answers through clipOk or through the loading and toast methods of the
 * base view.
 */
package com.belvezo.answer.student.view.clip;

import android.graphics.Bitmap;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;

/**
 * 图片裁剪
 */
public interface ClipContract {

    interface View extends BaseView {
        /**
         * 裁剪后的图片已保存到path
         */
        void clipOk(String path);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 读入要裁剪的图片（缩小到不超过约720像素），读不出时返回null
         */
        Bitmap loadBitmap(String path);

        /**
         * 把裁剪后的图片存成JPEG文件
         */
        void saveClip(Bitmap bitmap);
    }
}
