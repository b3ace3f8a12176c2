/*
 * RecyclerView adapter for the preview list. It maps type 0 to header rows and type 1 to detail
 * rows, each with its own layout, and convert fills a row according to its type. Detail rows open
 * their URL through the hosting PreViewActivity.
 */
package com.belvezo.answer.student.ui.studycenter.preview;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.PreViewBean;

import java.util.List;

public class PreViewAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public PreViewAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_preview_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_preview_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity bean) {
        switch (bean.getItemType()) {
            case TYPE_LEVEL_0:
                // Only the header at adapter position 0 hides the bottom view; every other header
                // shows it.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.view_preview_bottom, false);
                } else {
                    holder.setVisible(R.id.view_preview_bottom, true);
                }
                // The item must be a PreViewBean.TypeBean, the class the presenter builds headers
                // from, or this cast throws.
                holder.setText(R.id.tv_preview_lv0, ((PreViewBean.TypeBean) bean).getName());
                break;
            case TYPE_LEVEL_1:
                final PreViewBean.TypeBean.DetailBean detailBean = (PreViewBean.TypeBean.DetailBean) bean;
                holder.setText(R.id.tv_preview_lv1, detailBean.getName());
                // A new listener is set on every bind, so a recycled row opens the URL of the item
                // it now shows. The adapter's context must be a PreViewActivity for the cast to
                // succeed, and a null URL arrives as the text "null".
                holder.itemView.setOnClickListener(new View.OnClickListener() {   //控件点击事件
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        ((PreViewActivity) mContext).goToWebView("" + detailBean.getUrl());
                    }
                });
                break;
        }
    }
}
