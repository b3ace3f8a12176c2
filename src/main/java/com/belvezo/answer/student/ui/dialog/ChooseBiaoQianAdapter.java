/*
 * Renders a sectioned tag list. Header rows show the section title. Each item row shows its tip
 * name in one of two text views, chosen by the name's length, and styles it as selected or not
 * from the item's select flag, which the dialog toggles.
 */
package com.belvezo.answer.student.ui.dialog;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.BiaoQianSection;
import com.belvezo.answer.student.modelbean.TopicInputTipsbean;

import java.util.List;

/**
 * 选择标签
 * */

public class ChooseBiaoQianAdapter extends BaseSectionQuickAdapter<BiaoQianSection, BaseViewHolder> {

    /**
     * Id of the text view chosen for the item being bound; it is set afresh in each convert call
     * before it is used.
     */
    private int viewId;

    public ChooseBiaoQianAdapter(int layoutResId, int sectionHeadResId, List<BiaoQianSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BiaoQianSection item) {
        helper.setText(R.id.tv_biaoqian_head,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiaoQianSection item) {
        TopicInputTipsbean.SecondTipBean secondTipBean = item.t;
        String tip_name = secondTipBean.getTip_name();
        // An empty or null name skips every update, leaving the row's views as they were.
        if(!TextUtils.isEmpty(tip_name)){
            // Names of up to five characters go to tv_biaoqian_item and the other view is hidden;
            // a name of six or more, say "ABCDEF", uses tv_biaoqian_item1 instead.
            if(tip_name.length() < 6){
                viewId = R.id.tv_biaoqian_item;
                helper.setVisible(R.id.tv_biaoqian_item,true);
                helper.setVisible(R.id.tv_biaoqian_item1,false);
            }else {
                viewId = R.id.tv_biaoqian_item1;
                helper.setVisible(R.id.tv_biaoqian_item,false);
                helper.setVisible(R.id.tv_biaoqian_item1,true);
            }
            helper.setText(viewId,tip_name);
            if (item.t.getSelect() == true) {
                helper.setTextColor(viewId,ContextCompat.getColor(mContext,R.color.colorWhite));
                helper.setBackgroundRes(viewId,R.drawable.biaoqian_bg_h);
            }else{
                helper.setTextColor(viewId,ContextCompat.getColor(mContext,R.color.colorTextColor));
                helper.setBackgroundRes(viewId,R.drawable.biaoqian_bg);
            }
        }

    }
}
