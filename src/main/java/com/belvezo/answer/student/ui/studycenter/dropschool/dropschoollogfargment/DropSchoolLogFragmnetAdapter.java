/*
 * Renders one row per DropSchoolLogBean: title, start and end times, reason and a colored status
 * label. The status int is compared with the ordinals of DropSchoolResultType to choose the label
 * text and color. The has_cancel view is hidden for 已取消, 申请失败 and 通过. Taps on the cancel view are
 * reported as child clicks, which the fragment turns into the cancel dialog.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoollogfargment;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.DropSchoolResultType;
import com.belvezo.answer.student.modelbean.DropSchoolLogBean;
import com.belvezo.answer.student.utils.TimerUtils;

import java.util.Date;
import java.util.List;

/**
 * 日志Fragment
 */

public class DropSchoolLogFragmnetAdapter extends BaseQuickAdapter<DropSchoolLogBean, BaseViewHolder> {
    public DropSchoolLogFragmnetAdapter(int layoutResId, List<DropSchoolLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DropSchoolLogBean bean) {
        // Registers the cancel view so its taps reach the fragment's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.rv_drop_school_log_framgment_cancel);
        // The "" prefix makes a null name show as the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.tv_drop_school_log_fragment_title, "" + bean.getCommodityName());
        // Start and end times are millisecond values passed to new Date(long), formatted to the
        // minute; for example, 9:05 in the evening shows as 21:05.
        String droptime = TimerUtils.dateFormatToString(new Date(bean.getStartTime()), "yyyy-MM-dd HH:mm");
        String resumetime = TimerUtils.dateFormatToString(new Date(bean.getEndTime()), "yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_drop_school_log_fragment_drop_time, "休学时间 " + droptime);
        helper.setText(R.id.tv_drop_school_log_fragment_resume_time, "复课时间 " + resumetime);
        helper.setText(R.id.tv_drop_school_log_fragment_reason, "" + bean.getStopCause());

        //枚举类型
        helper.setVisible(R.id.rv_drop_school_log_framgment_has_cancel, true);
        // The status is matched by ordinal, so reordering the enum constants changes which number
        // maps to which label. A status that matches no constant sets no label text or color.
        if (bean.getStatus() == DropSchoolResultType.审核中.ordinal()) {
            helper.setText(R.id.tv_drop_school_log_fragment_state, DropSchoolResultType.审核中.name());
            helper.setTextColor(R.id.tv_drop_school_log_fragment_state, ContextCompat.getColor(mContext, R.color.colorGreen));
        }
        //已取消
        else if (bean.getStatus() == DropSchoolResultType.已取消.ordinal()) {
            // Hides the has_cancel view for entries already cancelled; the failed and passed
            // branches below do the same.
            helper.setVisible(R.id.rv_drop_school_log_framgment_has_cancel, false);
            helper.setText(R.id.tv_drop_school_log_fragment_state, DropSchoolResultType.已取消.name());
            helper.setTextColor(R.id.tv_drop_school_log_fragment_state, ContextCompat.getColor(mContext, R.color.colorTextColor3));
        }
        //申请失败
        else if (bean.getStatus() == DropSchoolResultType.申请失败.ordinal()) {
            helper.setVisible(R.id.rv_drop_school_log_framgment_has_cancel, false);
            helper.setText(R.id.tv_drop_school_log_fragment_state, DropSchoolResultType.申请失败.name());
            helper.setTextColor(R.id.tv_drop_school_log_fragment_state, ContextCompat.getColor(mContext, R.color.colorHong3));
        }
        //通过了
        else if (bean.getStatus() == DropSchoolResultType.通过.ordinal()) {
            helper.setVisible(R.id.rv_drop_school_log_framgment_has_cancel, false);
            helper.setText(R.id.tv_drop_school_log_fragment_state, DropSchoolResultType.通过.name());
            helper.setTextColor(R.id.tv_drop_school_log_fragment_state, ContextCompat.getColor(mContext, R.color.colorGreen));
        }

    }
}
