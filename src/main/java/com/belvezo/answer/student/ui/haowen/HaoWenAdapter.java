/*
 * Binds one HaoWenBean to each list row. The tag label is shown only when the tag is non-empty.
 * The picture is loaded from its URL through ImgManager, and the title, summary and time are set
 * as text.
 */
package com.belvezo.answer.student.ui.haowen;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HaoWenBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

/**
 * 好文列表数据适配器
 */

public class HaoWenAdapter extends BaseQuickAdapter<HaoWenBean, BaseViewHolder> {

    /**
     * These fields are overwritten on each convert call, so they hold only the views of the row
     * bound last.
     */
    private TextView titleView;
    private TextView jianjieView;
    private TextView timeView;
    private TextView fenleiView;
    private ImageView imageView;


    public HaoWenAdapter(int layoutResId, List<HaoWenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoWenBean item) {
        titleView = helper.getView(R.id.tv_item_haowen_title);
        jianjieView = helper.getView(R.id.tv_item_haowen_jianjie);
        timeView = helper.getView(R.id.tv_item_haowen_time);
        fenleiView = helper.getView(R.id.tv_item_haowen_type);
        imageView = helper.getView(R.id.iv_item_haowen);

        String tag = item.getRecommend_tag();
        // Visibility is set in both branches because rows are recycled. Without this, a row reused
        // from a tagged item would keep its old label.
        if (TextUtils.isEmpty(tag)) {
            helper.setVisible(R.id.tv_item_haowen_type, false);
        } else {
            helper.setVisible(R.id.tv_item_haowen_type, true);
            helper.setText(R.id.tv_item_haowen_type, tag);
        }
        String url = item.getRecommend_picurl();

        ImgManager.loader(mContext, url, R.mipmap.load_pic_err,R.mipmap.load_pic_err,imageView);

        // Appending "" turns a null field into the text "null" instead of passing null to setText.
        titleView.setText(item.getRecommend_title()+"");
        jianjieView.setText(item.getSummary()+"");
        timeView.setText(item.getTimestamp_text()+"");

    }
}
