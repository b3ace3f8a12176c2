/*
 * Binds province rows in the left list of the campus picker. Each row shows the province name and
 * switches its text and background colours by the row's selection flag.
 */
package com.belvezo.answer.student.ui.popupwindow;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.bean.db.province.ProvinceDB;

import java.util.List;

public class XiaoQuPopupAdapterP extends BaseQuickAdapter<ProvinceDB, BaseViewHolder> {
    public XiaoQuPopupAdapterP(int layoutResId, List<ProvinceDB> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceDB bean) {
       // A flag of 0 means not selected and gets the normal text colour on the list background.
       // Any other value, such as the 1 the popup sets, gets green text on white.
       if (bean.getIsSelect()==0){
           helper.setTextColor(R.id.tv_xiaoqu_p, ContextCompat.getColor(mContext,R.color.colorTextColor));
           helper.setBackgroundColor(R.id.tv_xiaoqu_p,ContextCompat.getColor(mContext, R.color.xiaoqubackground));
       }else {
           helper.setTextColor(R.id.tv_xiaoqu_p, ContextCompat.getColor(mContext,R.color.colorGreen));
           helper.setBackgroundColor(R.id.tv_xiaoqu_p,ContextCompat.getColor(mContext, R.color.colorWhite));
       }
       helper.setText(R.id.tv_xiaoqu_p,bean.getName());
    }
}
