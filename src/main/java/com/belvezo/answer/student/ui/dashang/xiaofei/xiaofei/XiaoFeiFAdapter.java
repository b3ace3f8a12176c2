/*
 * Renders consumption records as list rows: for each record, convert copies its memo, creation
 * time and money into the row's three text views.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.xiaofei;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;

import java.util.List;

public class XiaoFeiFAdapter extends BaseQuickAdapter<ChongZhiXiaoFeiBean.DataEntity, BaseViewHolder> {

    public XiaoFeiFAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for each row it binds, and rows are recycled, so all three
     * fields are set every time to keep a reused row from showing another record's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChongZhiXiaoFeiBean.DataEntity dataEntity) {
        helper.setText(R.id.tv_xiaofei_type, dataEntity.getMemo());
        helper.setText(R.id.tv_xiaofei_time, dataEntity.getCreate_time());
        helper.setText(R.id.tv_xiaofei_money, dataEntity.getMoney());
    }
}
