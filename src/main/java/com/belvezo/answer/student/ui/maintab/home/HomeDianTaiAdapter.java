/*
 * Fills rows of the home radio list and marks at most one row as playing: the one whose position
 * equals record. setRecord picks the playing row and resets progress; setProgress then updates the
 * saved progressbar directly without rebinding the list. Rows are recycled, so convert resets
 * every row to the play style. It attaches progressbarStart only to the row at record, and drops
 * it when that view is reused for another item.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.TimerUtils;
import com.belvezo.answer.student.view.CircleTextProgressbar;

import java.util.List;

public class HomeDianTaiAdapter extends BaseQuickAdapter<HomeBean.RadioEntity, BaseViewHolder> {
    /**
     * Progressbar of the row now shown as playing, or null when no row is chosen or its view went
     * to another item.
     */
    private CircleTextProgressbar progressbarStart;
    /**
     * -1 matches no position, so no row shows as playing until setRecord is called.
     */
    private int record = -1;
    private int progress = 0;

    public HomeDianTaiAdapter(int layoutResId, List data, Context mContext) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.RadioEntity item) {
        // Registers the play button so its taps reach the adapter's child click listener instead
        // of the row click.
        helper.addOnClickListener(R.id.progress_home_diantai);

        ImgManager.loader(mContext, item.getRecommend_radio_banner(),
                R.mipmap.diantai_teacher, R.mipmap.diantai_teacher, (ImageView) helper.getView(R.id.iv_item_home_diantai), 5);

        helper.setText(R.id.tv_item_home_title, item.getRecommend_title());
        helper.setText(R.id.tv_item_home_jianjie, item.getSummary());
        helper.setText(R.id.tv_item_home_diantai_time, item.getStr_time_text());
        helper.setText(R.id.tv_item_home_diantai_count, item.getRead_count() + mContext.getString(R.string.home_diantai_people));

        //录音时长
        String min_sec = null;
        // A null or non-numeric radio time throws here; min_sec then stays null and the duration
        // text is hidden.
        try {
            min_sec = TimerUtils.getMinAndSecDianTai(Long.valueOf(item.getRecommend_radio_time()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setVisible(R.id.tv_item_home_diantai_sound_time, min_sec != null);
        if (min_sec != null) {
            helper.setText(R.id.tv_item_home_diantai_sound_time, min_sec);
        }

        //播放停止按钮
        int positon = getData().indexOf(item);
        CircleTextProgressbar imageButtonStart = (CircleTextProgressbar) helper.getView(R.id.progress_home_diantai);

        //progressbar背景色，进度条，进度颜色
        imageButtonStart.setProgressLineWidth(DensityUtil.dip2px(mContext, 2.0F));
        imageButtonStart.setProgressColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        imageButtonStart.setProgressType(CircleTextProgressbar.ProgressType.COUNT);

        //每个列表背景恢复播放样式
        imageButtonStart.setProgress(0);
        imageButtonStart.setBackgroundResource(R.mipmap.diantai_start);

        //当前播放背景暂停样式
        if (positon == record) {
            progressbarStart = imageButtonStart;
            progressbarStart.setProgress(progress);
            progressbarStart.setBackgroundResource(R.mipmap.diantai_stop);
        } else if (progressbarStart == imageButtonStart) {
            progressbarStart = null;
        }

    }

    public void setRecord(int record) {
        this.record = record;
        // The new row gets its progressbar only when convert next binds it; progress set before
        // then is stored but not drawn.
        progressbarStart = null;
        progress = 0;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        CLog.e("ktkt", "progress=" + progress);
        if (progressbarStart != null) {
            progressbarStart.setProgress(progress);
        }
    }

}
