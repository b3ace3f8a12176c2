/*
 * Binds recorded-video entries on the home page by loading each entry's recommend picture into
 * iv_item_home_lubo, with load_pic_err passed in both drawable slots of ImgManager.loader; no text
 * is set for these rows.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

/**
 * Explain  : 首页录播列表
 */

public class HomeLuBoAdapter extends BaseQuickAdapter<HomeBean.VodEntity, BaseViewHolder> {


    public HomeLuBoAdapter(@LayoutRes int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.VodEntity bean) {
        ImgManager.loader(mContext, bean.getRecommend_picurl(), R.mipmap.load_pic_err, R.mipmap.load_pic_err,
                (ImageView) helper.getView(R.id.iv_item_home_lubo), 4);
    }
}
