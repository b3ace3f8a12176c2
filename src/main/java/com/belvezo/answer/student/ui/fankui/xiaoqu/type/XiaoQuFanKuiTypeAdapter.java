/*
 * Binds each feedback-type bean to a row by writing its name into tv_xq_fankui_type, while
 * BaseQuickAdapter owns the list and inflates layoutResId for every row.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.XiaoQuFankuiTypeBean;

import java.util.List;

public class XiaoQuFanKuiTypeAdapter extends BaseQuickAdapter<XiaoQuFankuiTypeBean, BaseViewHolder> {

    public XiaoQuFanKuiTypeAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoQuFankuiTypeBean item) {
        helper.setText(R.id.tv_xq_fankui_type, item.getName());
    }
}
