/*
 * Binds course entries on the home page by loading each entry's cover picture; no text or other
 * view is bound for a course row.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

/**
 * Explain  : 首页课程
 */

public class HomeKeChengAdapter extends BaseQuickAdapter<HomeBean.CourseEntity, BaseViewHolder> {

    public HomeKeChengAdapter(@LayoutRes int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, HomeBean.CourseEntity bean) {
        // Loads the entry's pic address into iv_item_home_kecheng, passing load_pic_err in both
        // drawable slots of ImgManager.loader, so that image appears whichever slot the loader
        // falls back to.
        ImgManager.loader(mContext, bean.getPic(), R.mipmap.load_pic_err, R.mipmap.load_pic_err,
                (ImageView) helper.getView(R.id.iv_item_home_kecheng), 4);
    }
}
