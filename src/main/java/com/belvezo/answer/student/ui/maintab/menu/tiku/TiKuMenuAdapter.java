/*
 * Renders tiku list entries through the quick-adapter base class, writing each entry's name into
 * the row's tv_item_tiku_menu text view.
 */
package com.belvezo.answer.student.ui.maintab.menu.tiku;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.TikuBean;

import java.util.List;

public class TiKuMenuAdapter extends BaseQuickAdapter<TikuBean.TikuListEntity, BaseViewHolder> {

    public TiKuMenuAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TikuBean.TikuListEntity bean) {
        // This is called once per data row, with the entry for that row.
        TextView tvItemTmpl = helper.getView(R.id.tv_item_tiku_menu);
        tvItemTmpl.setText(bean.getName());
    }
}
