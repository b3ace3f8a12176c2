/*
 * Adapter for the picture grid. Each item is either a stored picture or a marker constant, and it
 * is loaded into the row's image view by ImgManager without animation, with load_pic_err passed
 * for both image arguments.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class TopicInputPicAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public TopicInputPicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImgManager.loaderNoAnimate(mContext,item,R.mipmap.load_pic_err,R.mipmap.load_pic_err,(ImageView) helper.getView(R.id.topic_input_pic_item_iv));
    }
}
