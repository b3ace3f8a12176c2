/*
 * Binds each campus menu entry to a grid cell. The icon is loaded without animation, using the
 * same error image as both placeholder and failure image, and the menu title goes into the cell's
 * text view.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class XiaoQuAdapter extends BaseQuickAdapter<XiaoQuBean.MenuListEntity,BaseViewHolder>{

    /**
     * The Context argument is ignored; convert uses the mContext field inherited from
     * BaseQuickAdapter, since the parameter is not in scope there.
     */
    public XiaoQuAdapter(int layoutResId, List data,Context mContext) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoQuBean.MenuListEntity bean) {
        ImgManager.loaderNoAnimate(mContext,bean.getMenu_icon(),R.mipmap.load_pic_err,R.mipmap.load_pic_err,(ImageView) helper.getView(R.id.iv_item_xiaoqu));
        helper.setText(R.id.tv_item_xiaoqu,bean.getMenu_title());
    }
}
