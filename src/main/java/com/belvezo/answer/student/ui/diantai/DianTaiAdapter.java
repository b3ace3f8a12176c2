/*
 * Binds radio entries to list rows and drives the circular play progress of one row. The activity
 * sets record to the playing row's index and pushes progress values. convert draws the stop icon
 * and current progress on that row and keeps its progress circle in progressbarStart, so
 * setProgress can update it directly without rebinding.
 */
package com.belvezo.answer.student.ui.diantai;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.DianTaiBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.TimerUtils;
import com.belvezo.answer.student.view.CircleTextProgressbar;

import java.util.List;

public class DianTaiAdapter extends BaseQuickAdapter<DianTaiBean, BaseViewHolder> {

    public DianTaiAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianTaiBean item) {

        // Registers the progress circle for child clicks, which the activity filters by this same
        // id.
        helper.addOnClickListener(R.id.progress_diantai);

        ImgManager.loader(mContext, item.getRecommend_radio_banner(), R.mipmap.diantai_teacher, R.mipmap.diantai_teacher, (ImageView) helper.getView(R.id.iv_item_diantai), 5);
        helper.setText(R.id.tv_item_title, item.getRecommend_title());
        helper.setText(R.id.tv_item_jianjie, item.getSummary());
        helper.setText(R.id.tv_item_diantai_time, item.getStr_time_text());
        helper.setText(R.id.tv_item_diantai_count, item.getRead_count() + mContext.getString(R.string.home_diantai_people));

        // The radio time is parsed as a long. Any failure, such as a null or non-numeric value,
        // leaves the text null and hides the duration view.
        String minAndSecDianTai = null;
        try {
            minAndSecDianTai = TimerUtils.getMinAndSecDianTai(Long.valueOf(item.getRecommend_radio_time()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setVisible(R.id.tv_item_diantai_sound_time, minAndSecDianTai != null);
        if (minAndSecDianTai != null) {
            helper.setText(R.id.tv_item_diantai_sound_time, minAndSecDianTai);
        }


        helper.setVisible(R.id.v_item_diantai_top, true);


        CircleTextProgressbar progressbar = helper.getView(R.id.progress_diantai);

        progressbar.setProgressLineWidth(DensityUtil.dip2px(mContext, 2));
        progressbar.setProgressColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        // Every bind resets the circle to zero with the start icon because views are recycled.
        // Only the playing row then gets its progress and stop icon back.
        progressbar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        progressbar.setProgress(0);

        // indexOf returns the first equal item, so if entries repeat, a later duplicate gets an
        // earlier row's index.
        int index = getData().indexOf(item);
        progressbar.setBackgroundResource(R.mipmap.diantai_start);

        // The latest view bound for the playing row is captured, and a captured view rebound to
        // another row is released. setRecord and myNotifyDataSetChanged clear it so a rebind can
        // capture the new view.
        if (index == record) {
            progressbarStart = progressbar;
            progressbarStart.setProgress(progress);
            progressbarStart.setBackgroundResource(R.mipmap.diantai_stop);
        } else if (progressbarStart == progressbar) {
            progressbarStart = null;
        }
    }

    /**
     * record is the index of the playing row, or -1 for none, and progress is the last value
     * pushed for it.
     */
    private int record = -1;
    private int progress = 0;

    /**
     * The caller must redraw after this call so that convert can capture the new row's view;
     * vidioAnim does so.
     */
    public void setRecord(int record) {
        this.record = record;
        progressbarStart = null;
        progress = 0;
    }

    private CircleTextProgressbar progressbarStart;

    /**
     * The rebind happens later, during layout, so clearing the captured circle right after the
     * request still lets convert recapture it.
     */
    public void myNotifyDataSetChanged() {
        this.notifyDataSetChanged();
        progressbarStart = null;
    }

    /**
     * The value is stored even when no circle is captured, so convert applies it the next time the
     * playing row is bound.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        CLog.e("ktkt", "progress=" + progress);
        if (progressbarStart != null) {
            progressbarStart.setProgress(progress);
        }
    }
}
