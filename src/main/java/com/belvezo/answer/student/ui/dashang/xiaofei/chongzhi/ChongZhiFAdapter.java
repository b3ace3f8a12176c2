/*
 * Binds each ChongZhiXiaoFeiBean.DataEntity to one row of the given layout by filling three text
 * views with the record's memo, creation time and money.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei.chongzhi;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.ChongZhiXiaoFeiBean;

import java.util.List;

public class ChongZhiFAdapter extends BaseQuickAdapter<ChongZhiXiaoFeiBean.DataEntity, BaseViewHolder> {

	public ChongZhiFAdapter(int layoutResId, List data, Context context) {
		super(layoutResId, data);
	}

	/**
	 * Runs for each row as it is bound and only sets text, so rows keep no listeners or state of
	 * their own.
	 */
	@Override
	protected void convert(BaseViewHolder helper, ChongZhiXiaoFeiBean.DataEntity
			item) {
		helper.setText(R.id.tv_xiaofei_type,item.getMemo());
		helper.setText(R.id.tv_xiaofei_time,item.getCreate_time());
		helper.setText(R.id.tv_xiaofei_money,item.getMoney());
	}
}
