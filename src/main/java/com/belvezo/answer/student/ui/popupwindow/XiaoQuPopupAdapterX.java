/*
 * Binds campus rows in the right list of the campus picker. Each row shows the name and turns
 * green when its selection flag is not 0.
 */
package com.belvezo.answer.student.ui.popupwindow;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDB;

import java.util.List;

public class XiaoQuPopupAdapterX extends BaseQuickAdapter<XiaoQuDB, BaseViewHolder> {
    public XiaoQuPopupAdapterX( int layoutResId, List<XiaoQuDB> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoQuDB bean) {
       // Only the text colour changes here. Unlike the province rows, the background stays the
       // same for selected and unselected rows.
       if (bean.getIsSelect()==0){
           helper.setTextColor(R.id.tv_xiaoqu_x, ContextCompat.getColor(mContext,R.color.colorTextColor));
       }else {
           helper.setTextColor(R.id.tv_xiaoqu_x, ContextCompat.getColor(mContext,R.color.colorGreen));
       }
        helper.setText(R.id.tv_xiaoqu_x,bean.getName());

    }
}
