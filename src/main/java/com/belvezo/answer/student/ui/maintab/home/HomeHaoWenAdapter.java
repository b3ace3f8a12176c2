/*
 * Binds article entries for the home page list, choosing between two row layouts by each entry's
 * item type. Type 0 uses item_home_haowen and type 1 uses item_home_haowen_tuijian.
 * HomePresenter.setData sets those types and marks only the first article as 1, so the top row
 * gets the second layout.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;

import java.util.List;

/**
 * Explain  : 首页好文列表数据适配器
 */

public class HomeHaoWenAdapter extends BaseMultiItemQuickAdapter<HomeBean.ArticleEntity, BaseViewHolder> {


    /**
     * Every entry's item type must be 0 or 1 to match one of the two layouts registered here.
     */
    public HomeHaoWenAdapter(List data, Context context) {
        super(data);
        addItemType(0, R.layout.item_home_haowen);
        addItemType(1, R.layout.item_home_haowen_tuijian);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ArticleEntity bean) {
        ImgManager.loader(mContext, bean.getRecommend_picurl(), R.mipmap.load_pic_err, R.mipmap.load_pic_err,
                (ImageView) helper.getView(R.id.iv_item_home_haowen), 4);
        helper.setText(R.id.tv_item_home_haowen_title, bean.getRecommend_title());
        helper.setText(R.id.tv_item_home_haowen_jianjie, bean.getSummary());
        helper.setText(R.id.tv_item_home_haowen_time, bean.getTimestamp_text());
        // Rows are reused, so the tag view is hidden first and shown only when the entry has a
        // non-empty tag; otherwise a tag bound to an earlier entry could stay visible.
        helper.setVisible(R.id.tv_item_home_haowen_type, false);
        if (StringUtils.isNotEmpty(bean.getRecommend_tag())) {
            helper.setVisible(R.id.tv_item_home_haowen_type, true);
            helper.setText(R.id.tv_item_home_haowen_type, bean.getRecommend_tag());
        }
        // The top divider is shown by default and hidden only for the entry found at index 0,
        // located with an equals-based indexOf search of the data list.
        helper.setVisible(R.id.v_item_home_haowen_top, true);
        int position = getData().indexOf(bean);
        if (position == 0) {
            helper.setVisible(R.id.v_item_home_haowen_top, false);
        }
    }
}
