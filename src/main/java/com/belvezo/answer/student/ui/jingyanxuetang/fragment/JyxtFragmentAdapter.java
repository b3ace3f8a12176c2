/*
 * Draws the course list as two kinds of row, each with its own layout: collapsible headers
 * (Level0Bean) and the lessons under them (Level1Bean). Each bind compares the row's guid with the
 * host activity's current guid, coloring the matching row green and the others grey. Clicking a
 * row asks the activity to play its video through initPlayInfo; a header does this only when it
 * has no sub-list. The click then expands or collapses the row through the base adapter, and the
 * clicked position is recorded in lv0Pos or lv1Pos.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.Level0Bean;
import com.belvezo.answer.student.modelbean.Level1Bean;
import com.belvezo.answer.student.ui.jingyanxuetang.MediaPlayActivity;

import java.util.List;

public class JyxtFragmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The row type comes from each entity's item type and picks the layout registered under the
     * same key in the constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Position of the last clicked header or lesson row. Each click sets one of them and resets
     * the other to -1, so at most one holds a position.
     */
    private int lv0Pos = -1;
    private int lv1Pos = -1;
    /**
     * These are reassigned on every bind to the views of the row being bound, so they refer to
     * that row only while convert runs.
     */
    private TextView titleTv,tvDes,teacherNameTv,timeTv;
    private MediaPlayActivity mediaPlayActivity;

    public JyxtFragmentAdapter(MediaPlayActivity mediaPlayActivity,List<MultiItemEntity> data) {
        super(data);
        this.mediaPlayActivity= mediaPlayActivity;
        addItemType(TYPE_LEVEL_0, R.layout.item_fragment_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_fragment_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity bean) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Bean lv0 = (Level0Bean) bean;
                titleTv = (TextView) holder.itemView.findViewById(R.id.titleTv);
                tvDes = (TextView) holder.itemView.findViewById(R.id.tvDes);
                teacherNameTv = (TextView) holder.itemView.findViewById(R.id.teacherNameTv);
                timeTv = (TextView) holder.itemView.findViewById(R.id.timeTv);
                holder.setImageResource(R.id.iv, R.mipmap.more_down);
                titleTv.setText(""+lv0.getTitle());
                timeTv.setText(""+lv0.getTimetext());
                // The teacher block is hidden when the name is null or empty and shown otherwise;
                // both branches are set because recycled views may carry the other state.
                if(!TextUtils.isEmpty(lv0.getTeacher_name())){
                    holder.setVisible(R.id.teacherNameLLt,true);
                    teacherNameTv.setText(""+lv0.getTeacher_name());
                }else{
                    holder.setVisible(R.id.teacherNameLLt,false);
                }
                // Only headers with a sub-list get the arrow. It points up while the header is
                // expanded and down while it is collapsed.
                if(lv0.getItem_list()!=null){
                    holder.setVisible(R.id.iv,true);
                    holder.setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.more_up : R.mipmap.more_down);
                }else{
                    holder.setVisible(R.id.iv,false);
                }

                // A header is highlighted only when its guid matches the playing guid and it has
                // no sub-list, which means it is itself a playable lesson.
                if(mediaPlayActivity.guid.equals(((Level0Bean) bean).getGuid())) {
                    if(lv0.getItem_list()==null) {
                        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                        tvDes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                        teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                        timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                    }
                }else{
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack666));
                    tvDes.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                    teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                    timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lv1Pos = -1;
                        // The position is read at click time, not bind time, because expanding
                        // rows above it shifts it. For example, if the header at 0 is expanded
                        // with 3 lessons, the next header moves from position 1 to 4.
                        lv0Pos = holder.getAdapterPosition();
                        // A header with a sub-list only toggles. A header without one starts its
                        // own video before the toggle.
                        if(lv0.getItem_list()==null) {
                            mediaPlayActivity.initPlayInfo(lv0.getGuid(), lv0.getVideo(), "" + lv0.getTitle(), lv0.getVideo_pic(), lv0.getCid(), lv0.getCpid(), lv0.getDml(), lv0.getIstry());
                        }
                        if (lv0.isExpanded()) {
                            collapse(lv0Pos);
                        } else {
                            expand(lv0Pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                // Lesson rows always get the grey background, which sets them apart from headers.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorGray3));
                final Level1Bean lv1=(Level1Bean) bean;
                titleTv = (TextView) holder.itemView.findViewById(R.id.titleTv);
                tvDes = (TextView) holder.itemView.findViewById(R.id.tvDes);
                teacherNameTv = (TextView) holder.itemView.findViewById(R.id.teacherNameTv);
                timeTv = (TextView) holder.itemView.findViewById(R.id.timeTv);
                titleTv.setText(""+lv1.getTitle());
                timeTv.setText(""+lv1.getTimetext());
                if(!TextUtils.isEmpty(lv1.getTeacher_name())){
                    holder.setVisible(R.id.teacherNameLLt,true);
                    teacherNameTv.setText(""+lv1.getTeacher_name());
                }else{
                    holder.setVisible(R.id.teacherNameLLt,false);
                }

                // A lesson is highlighted whenever its guid matches the playing one.
                if(mediaPlayActivity.guid.equals(((Level1Bean) bean).getGuid())) {
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                    tvDes.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                    teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                    timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                }else{
                    titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack666));
                    tvDes.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                    teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                    timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lv0Pos = -1;
                        lv1Pos = holder.getAdapterPosition();
                        // A lesson click always starts playback. The expand or collapse that
                        // follows passes false, so the change is not animated.
                        mediaPlayActivity.initPlayInfo(lv1.getGuid(), lv1.getVideo(), "" + lv1.getTitle(), lv1.getVideo_pic(), lv1.getCid(), lv1.getCpid(), lv1.getDml(), lv1.getIstry());
                        if (lv1.isExpanded()) {
                            collapse(lv1Pos, false);
                        } else {
                            expand(lv1Pos, false);
                        }
                    }
                });
        }
    }


}
