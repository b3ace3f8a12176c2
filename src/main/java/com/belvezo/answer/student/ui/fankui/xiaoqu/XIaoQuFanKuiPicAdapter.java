/*
 * Recycler adapter for the feedback picture grid. Each item, whatever its type, is passed to
 * ImgManager.loaderNoAnimate with the item's image view, and load_pic_err is given for both
 * fallback images.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class XIaoQuFanKuiPicAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public XIaoQuFanKuiPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImgManager.loaderNoAnimate(mContext, item, R.mipmap.load_pic_err, R.mipmap.load_pic_err, (ImageView) helper.getView(R.id.iv_xiaoqu_fankui_pic_item));
    }
}
