/*
 * Binds each LiveListBean to a list row: it loads the banner image, fills in the title and time,
 * then styles the status badge from the live state and the reservation state. All three badge
 * views are hidden first and only the chosen branch shows some of them again, so a recycled row
 * never keeps the badge of the item it showed before. The status container is registered as a
 * child-click target, which lets the fragment handle taps on it apart from taps on the whole row.
 */
package com.belvezo.answer.student.ui.maintab.livelist;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.LiveType;
import com.belvezo.answer.student.modelbean.LiveListBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean,BaseViewHolder> {

    /**
     * The layout id and the list go straight to BaseQuickAdapter; the list is the presenter's own
     * list, which the presenter later changes in place before it asks for a redraw.
     */
    public LiveListAdapter(int resId, List data) {
        super(resId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        // Registering this id is what lets the fragment's OnItemChildClickListener receive taps on
        // the status container.
        helper.addOnClickListener(R.id.rv_item_home_livelist_zhuangtai_all);
        // load_pic_err is passed for both drawable arguments, so loading and failure show the same
        // picture.
        ImgManager.loader(mContext,
                item.getLive_banner_url(),
                R.mipmap.load_pic_err, R.mipmap.load_pic_err,
                (ImageView) helper.getView(R.id.riv_item_home_livelist));



        // Adding "" turns a null title or time into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.tv_item_home_livelist_title, ""+item.getLive_title());
        helper.setText(R.id.tv_item_home_livelist_time, ""+item.getLive_time_detail());

        // Start from an empty badge on every bind; a live_state that matches none of the branches
        // below leaves the badge fully hidden.
        helper.setVisible(R.id.rv_item_home_livelist_zhuangtai, false);
        helper.setVisible(R.id.tv_item_home_livelist_zhuangtai_o, false);
        helper.setVisible(R.id.rv_item_home_livelist_zhuangtai_all, false);
        // The 已经结束 and 看回放 branches keep this server-provided label; the upcoming branch below
        // overwrites it.
        helper.setText(R.id.tv_item_home_livelist_zhuangtai_o, item.getLive_state_text());
        // live_state is compared with the enum's ordinal, so the server value must equal the
        // constant's position in LiveType; reordering the enum changes which branch each value
        // takes.
        if(item.getLive_state() == LiveType.尚未开始.ordinal()
                || item.getLive_state() == LiveType.即将开始.ordinal()){
            helper.setVisible(R.id.rv_item_home_livelist_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_livelist_zhuangtai_o, true);
            // Reservation state 0 shows the home_zhibo_quyuyue label in green; any other value
            // shows home_zhibo_yiyuyue in orange.
            if(item.getLive_reservation_state() == 0){
                helper.setText(R.id.tv_item_home_livelist_zhuangtai_o, mContext.getString(R.string.home_zhibo_quyuyue));
                helper.setTextColor(R.id.tv_item_home_livelist_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorGreen));
                helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.shape_green_stroke2dp);
            } else {
                helper.setText(R.id.tv_item_home_livelist_zhuangtai_o, mContext.getString(R.string.home_zhibo_yiyuyue));
                helper.setTextColor(R.id.tv_item_home_livelist_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorQianOrangeYuyue));
                helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.shape_orange_stroke2dp);
            }
            // For 即将开始 this overrides the reservation styling just applied: the label goes back to
            // live_state_text and the badge is orange, so an unreserved 即将开始 row with reservation
            // state 0 still ends up orange.
            if(item.getLive_state() == LiveType.即将开始.ordinal()){
                helper.setText(R.id.tv_item_home_livelist_zhuangtai_o, item.getLive_state_text());
                helper.setTextColor(R.id.tv_item_home_livelist_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorQianOrangeYuyue));
                helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.shape_orange_stroke2dp);
            }
        } else if(item.getLive_state() == LiveType.直播中.ordinal()){
            helper.setVisible(R.id.rv_item_home_livelist_zhuangtai_all, true);
            helper.setVisible(R.id.rv_item_home_livelist_zhuangtai, true);
            helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.button_green_2dp);
        } else if(item.getLive_state() == LiveType.已经结束.ordinal()){
            helper.setVisible(R.id.rv_item_home_livelist_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_livelist_zhuangtai_o, true);
            helper.setTextColor(R.id.tv_item_home_livelist_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorWhite));
            helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.shape_huise2dp);
        } else if(item.getLive_state() == LiveType.看回放.ordinal()){
            helper.setVisible(R.id.rv_item_home_livelist_zhuangtai_all, true);
            helper.setVisible(R.id.tv_item_home_livelist_zhuangtai_o, true);
            helper.setTextColor(R.id.tv_item_home_livelist_zhuangtai_o, ContextCompat.getColor(mContext, R.color.colorGreen));
            helper.setBackgroundRes(R.id.rv_item_home_livelist_zhuangtai_all, R.drawable.shape_green_stroke2dp);
        }
    }
}
