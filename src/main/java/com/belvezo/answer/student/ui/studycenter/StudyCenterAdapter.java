/*
 * Binds each course of the study center list into one row through BaseQuickAdapter, whose convert
 * hook receives the row's view holder and its course. Three separate checks decide how the row
 * looks. The course type sets the type label and whether the second column shows, an empty
 * completion-rate string hides the third column, and the effective flag picks the time text and
 * the color scheme. The four text fields are filled last, whatever those checks chose.
 */
package com.belvezo.answer.student.ui.studycenter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.StudyCenterBean;

import java.util.List;

public class StudyCenterAdapter extends BaseQuickAdapter<StudyCenterBean.CourseBean, BaseViewHolder> {

    public StudyCenterAdapter(int layoutResId, List<StudyCenterBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyCenterBean.CourseBean item) {
        // Type 0 shows the second column with the live label, and type 1 hides it with the
        // recorded label; any other value changes neither, so a reused row keeps whatever it
        // showed before.
        if (item.getCourseType() == 0){
            //直播课
            helper.setVisible(R.id.view_study_center_2,true);
            helper.setVisible(R.id.lv_study_center_2,true);
            helper.setText(R.id.tv_study_center_courseType,mContext.getString(R.string.live));
        }else if (item.getCourseType() == 1){
            //录播课
            helper.setVisible(R.id.view_study_center_2,false);
            helper.setVisible(R.id.lv_study_center_2,false);
            helper.setText(R.id.tv_study_center_courseType,mContext.getString(R.string.recorded));
        }

        // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the
        // third column; its text is still written further down.
        if (TextUtils.isEmpty(item.getCompletedRateStr())){
            helper.setVisible(R.id.view_study_center_3,false);
            helper.setVisible(R.id.lv_study_center_3,false);
        }else {
            helper.setVisible(R.id.view_study_center_3,true);
            helper.setVisible(R.id.lv_study_center_3,true);
        }

        // A value of 0 writes the invalid text into the time field in the red-toned color and
        // greys the title and the three progress fields. A value of 1 writes the effective
        // duration and uses the normal title color with green progress fields. Any other value
        // leaves the previous text and colors.
        if (item.getIsEffective() == 0){
            //无效文字变色
            helper.setText(R.id.tv_study_center_time,mContext.getString(R.string.invalid));
            helper.setTextColor(R.id.tv_study_center_time, ContextCompat.getColor(mContext,R.color.colorHong2));
            helper.setTextColor(R.id.tv_study_center_title,ContextCompat.getColor(mContext,R.color.colorTextColor3));
            helper.setTextColor(R.id.tv_study_center_class_progress,ContextCompat.getColor(mContext,R.color.colorTextColor3));
            helper.setTextColor(R.id.tv_study_center_attendance_progress,ContextCompat.getColor(mContext,R.color.colorTextColor3));
            helper.setTextColor(R.id.tv_study_center_job_progress,ContextCompat.getColor(mContext,R.color.colorTextColor3));
        }else if (item.getIsEffective() == 1){
            helper.setText(R.id.tv_study_center_time,""+item.getEffectiveDuration());
            helper.setTextColor(R.id.tv_study_center_time, ContextCompat.getColor(mContext,R.color.colorTextColor3));
            helper.setTextColor(R.id.tv_study_center_title,ContextCompat.getColor(mContext,R.color.colorTextColor));
            helper.setTextColor(R.id.tv_study_center_class_progress,ContextCompat.getColor(mContext,R.color.colorGreen));
            helper.setTextColor(R.id.tv_study_center_attendance_progress,ContextCompat.getColor(mContext,R.color.colorGreen));
            helper.setTextColor(R.id.tv_study_center_job_progress,ContextCompat.getColor(mContext,R.color.colorGreen));
        }

        // These texts are written after the branches above, so they are set whatever the type and
        // effective flag are, while the colors chosen above stay as they were.
        helper.setText(R.id.tv_study_center_title,""+item.getCourseTitle());
        helper.setText(R.id.tv_study_center_class_progress,""+item.getProgressRateStr());
        helper.setText(R.id.tv_study_center_attendance_progress,""+item.getParticipationRateStr());
        helper.setText(R.id.tv_study_center_job_progress,""+item.getCompletedRateStr());
    }
}
