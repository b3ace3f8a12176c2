/*
 * Renders the timetable as a two-level expandable list. TYPE_LEVEL_0 items are ClassTableBean
 * group headers and TYPE_LEVEL_1 items are ClassTableBean.ListBean lessons, and the constructor
 * maps each type to its own layout. convert binds each holder by item type. Tapping a header
 * expands or collapses its lessons. A lesson row shows attendance, a status button styled by class
 * status, and its title, teacher and time. Child clicks on the status button and the lesson row
 * are registered for every holder and reach the activity's OnItemChildClickListener.
 */
package com.belvezo.answer.student.ui.studycenter.classtable;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.StudyPlayStateType;
import com.belvezo.answer.student.modelbean.ClassTableBean;

import java.util.List;

public  class ClassTableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType must return one of the two registered types, since those are the
     * only ones given a layout here.
     */
    public ClassTableAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_class_table_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_class_table_lv1);

    }

    /**
     * These are compile-time constants, so the constructor can use them even though they are
     * declared after it.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    @Override
    protected void convert(final BaseViewHolder holder, final  MultiItemEntity bean) {
        holder.addOnClickListener(R.id.tv_class_table_go);//开课状态进入直播间，回放状态进入观看回放，未开始（尚未上课）状态无点击事件
        // Registered on every holder, whatever its type; the activity tells the two clicks apart
        // by view id.
        holder.addOnClickListener(R.id.rv_class_table);
        switch (bean.getItemType()) {
            case TYPE_LEVEL_0://一级
                // The divider is hidden only for the header at adapter position 0. Both branches
                // set it explicitly because holders are recycled and may still carry the other
                // state.
                if(holder.getAdapterPosition()!=0){
                    holder.setVisible(R.id.view_class_table_bottom,true);
                }else{
                    holder.setVisible(R.id.view_class_table_bottom,false);
                }

                final ClassTableBean classTableBean = (ClassTableBean) bean;
                holder.setText(R.id.tv_class_table_title_lv0, classTableBean.getClassplanName());
                holder.setImageResource(R.id.iv_class_table_more_lv0, classTableBean.isExpanded() ? R.mipmap.more_up : R.mipmap.more_down);
                // The listener is replaced on every bind. It reads the position at click time,
                // because expanding or collapsing earlier groups shifts the later positions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        // The toggle follows the bean's own isExpanded flag, which is also what
                        // picks the arrow icon above on the next bind.
                        if (classTableBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1://二级
                ClassTableBean.ListBean listBean = (ClassTableBean.ListBean) bean;
                // The attendance label and its value are hidden or shown together. A null or empty
                // attendance hides both, and the else branch restores them on recycled holders.
                if(TextUtils.isEmpty(listBean.getAttendPer())){
                    holder.setVisible(R.id.tv_class_table_attendance_des,false);
                    holder.setVisible(R.id.tv_class_table_attendPer,false);
                }else{
                    holder.setVisible(R.id.tv_class_table_attendance_des,true);
                    holder.setVisible(R.id.tv_class_table_attendPer,true);
                    holder.setText(R.id.tv_class_table_attendPer,""+listBean.getAttendPer());
                }

                // The button text is the enum constant's name. 未开始 and 已结束 use the gray style,
                // 即将开始 and 正在直播 share white text on the green background, and 观看回放 has its own
                // green style.
                if(listBean.getClassStatus()==StudyPlayStateType.未开始.ordinal()){
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.未开始.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext, R.color.colorTextColor5));
                    holder.setBackgroundRes(R.id.tv_class_table_go, R.drawable.shape_study_play_rectangle_state_gray_bg);
                }else if(listBean.getClassStatus()==StudyPlayStateType.即将开始.ordinal()){
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.即将开始.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext, R.color.colorWhite));
                    holder.setBackgroundRes(R.id.tv_class_table_go, R.drawable.ripple_study_play_state_green_bg);
                }else if(listBean.getClassStatus()==StudyPlayStateType.正在直播.ordinal()){
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.正在直播.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext, R.color.colorWhite));
                    holder.setBackgroundRes(R.id.tv_class_table_go, R.drawable.ripple_study_play_state_green_bg);
                }else if(listBean.getClassStatus()==StudyPlayStateType.已结束.ordinal()){
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.已结束.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext, R.color.colorTextColor5));
                    holder.setBackgroundRes(R.id.tv_class_table_go, R.drawable.shape_study_play_rectangle_state_gray_bg);
                }else if(listBean.getClassStatus()==StudyPlayStateType.观看回放.ordinal()){
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.观看回放.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext, R.color.colorGreen));
                    holder.setBackgroundRes(R.id.tv_class_table_go, R.drawable.ripple_study_play_rectangle_state_green_bg);
                }

                // Concatenating with an empty string turns each value into text, whatever type its
                // getter returns.
                holder.setText(R.id.tv_class_table_title,""+listBean.getClassplanLiveName());
                holder.setText(R.id.tv_class_table_teacher,""+listBean.getTeacher());
                holder.setText(R.id.tv_class_table_time,""+listBean.getTime());

                break;
        }
    }



}
