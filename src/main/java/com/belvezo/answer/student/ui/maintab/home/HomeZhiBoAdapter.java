/*
 * Binds live-session entries on the home page: banner image, title, time text, and a status badge.
 * The badge's text, color and background depend on the entry's live state, compared against
 * LiveType ordinals. Every bind first hides all three badge views and sets the state text, then
 * the branch for the state shows only the parts it needs, so reused rows never keep an earlier
 * badge. A state value matching no branch leaves the badge hidden.
 */
package com.belvezo.answer.student.ui.maintab.home;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.LiveType;
import com.belvezo.answer.student.modelbean.HomeBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

/**
 * Explain  : 直播列表
 */

public class HomeZhiBoAdapter extends BaseQuickAdapter<HomeBean.LiveEntity, BaseViewHolder> {

    public HomeZhiBoAdapter(@LayoutRes int layoutResId, @Nullable List data, Context context) {
        super(layoutResId, data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void convert(BaseViewHolder helper, HomeBean.LiveEntity bean) {
        ImgManager.loader(mContext, bean.getLive_banner_url(), R.mipmap.load_pic_err, R.mipmap.load_pic_err,
                (ImageView) helper.getView(R.id.iv_item_home_zhibo), 4);
        helper.setText(R.id.tv_item_home_zhibo_title, bean.getLive_title());
        helper.setText(R.id.tv_item_home_zhibo_time, bean.getLive_time_detail());
        // Reset for row reuse: the container, the live indicator and the badge text are hidden,
        // and the badge text defaults to the server's state text.
        helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai, false);
        helper.setVisible(R.id.tv_item_home_zhibo_zhuangtai_o, false);
        helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai_all, false);
        helper.setText(R.id.tv_item_home_zhibo_zhuangtai_o, bean.getLive_state_text());
        // Both pre-start states show a reservation badge. Reservation state 0 shows
        // home_zhibo_quyuyue in orange on shape_zhibo_yuyue; any other value shows
        // home_zhibo_yiyuyue in white on shape_zhibo_yuyue_ok.
        if (bean.getLive_state() == LiveType.尚未开始.ordinal() || bean.getLive_state() == LiveType.即将开始.ordinal()) {
            helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_zhibo_zhuangtai_o, true);
            if (bean.getLive_reservation_state() == 0) {
                helper.setText(R.id.tv_item_home_zhibo_zhuangtai_o, mContext.getString(R.string.home_zhibo_quyuyue));
                helper.setTextColor(R.id.tv_item_home_zhibo_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorQianOrangeYuyue));
                helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_yuyue);
            } else {
                helper.setText(R.id.tv_item_home_zhibo_zhuangtai_o, mContext.getString(R.string.home_zhibo_yiyuyue));
                helper.setTextColor(R.id.tv_item_home_zhibo_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorWhite));
                helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_yuyue_ok);
            }

            // For LiveType.即将开始 the reservation text is then overwritten with the state text on
            // the reserved background, so only LiveType.尚未开始 ends up showing the reservation
            // choice; this block must run after the one above.
            if (bean.getLive_state() == LiveType.即将开始.ordinal()) {
                helper.setText(R.id.tv_item_home_zhibo_zhuangtai_o, bean.getLive_state_text());
                helper.setTextColor(R.id.tv_item_home_zhibo_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorWhite));
                helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_yuyue_ok);
            }

        } else if (bean.getLive_state() == LiveType.直播中.ordinal()) {
            // While live, the indicator view is shown instead of the badge text, on
            // shape_zhibo_zhibozhong.
            helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai_all, true);
            helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai, true);
            helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_zhibozhong);
        } else if (bean.getLive_state() == LiveType.已经结束.ordinal()) {
            // The ended and replay states share one style: the state text in white on
            // shape_zhibo_huifang. The color is set here because the reset at the top does not
            // restore it, and a reused row may still carry the orange reservation color.
            helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_zhibo_zhuangtai_o, true);
            helper.setTextColor(R.id.tv_item_home_zhibo_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorWhite));
            helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_huifang);
        } else if (bean.getLive_state() == LiveType.看回放.ordinal()) {
            helper.setVisible(R.id.rv_item_home_zhibo_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_zhibo_zhuangtai_o, true);
            helper.setTextColor(R.id.tv_item_home_zhibo_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorWhite));
            helper.setBackgroundRes(R.id.rv_item_home_zhibo_zhuangtai_all, R.drawable.shape_zhibo_huifang);
        }

    }
}
