/*
 * Row adapter for the teacher list. BaseQuickAdapter inflates the given layout for each item and
 * calls convert to fill in the name, satisfaction, tips, qiangda_num and avatar from each
 * TeacherListBean.
 */
package com.belvezo.answer.student.ui.teacherlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.TeacherListBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class TeacherListAdapter extends BaseQuickAdapter<TeacherListBean,BaseViewHolder>{
    /**
     * The list passed in becomes the adapter's data.
     */
    public TeacherListAdapter(int layoutResId, List<TeacherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean item) {
        helper.setText(R.id.tv_teachlist_tc_name,item.getNick_name());
        helper.setText(R.id.tv_teachlist_manyilv,item.getSatisfaction());
        // Concatenation turns the value into a String, so setText receives text.
        helper.setText(R.id.tv_teachlist_scly,""+item.getTips());
        helper.setText(R.id.tv_teachlist_qiangdashu,""+item.getQiangda_num());
        // The teacher mipmap is passed for both drawable arguments of the image loader.
        ImgManager.loader(mContext,item.getPic(),R.mipmap.teacher,R.mipmap.teacher,(ImageView) helper.getView(R.id.iv_teachlist_tc_pic),0);
    }
}
