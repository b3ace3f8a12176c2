/*
 * Renders a user's topics as rows below a header that shows that user's profile. convert fills
 * each row with the topic picture, content and tips. The header is refilled from the FansInfoBean
 * given to the constructor every time its holder is bound, so it shows even when the list is
 * empty. That bean is fixed for the adapter's lifetime, so changed profile data appears only in a
 * new adapter.
 */
package com.belvezo.answer.student.ui.fansinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.FansInfoBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class FansInfoAdapter extends BaseQuickAdapter<FansInfoBean.TopicListBean,BaseViewHolder> {
    private FansInfoActivity fansInfoActivity;
    private FansInfoBean fansInfoBean;

    public FansInfoAdapter(FansInfoActivity fansInfoActivity, FansInfoBean fansInfoBean, int layoutResId, List<FansInfoBean.TopicListBean> data) {
        super(layoutResId, data);
        this.fansInfoActivity=fansInfoActivity;
        this.fansInfoBean=fansInfoBean;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Header views are filled whenever the header is bound, so they are shown even with an empty
     * topic list.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The type check runs after the base binding, so header views are filled once the base
        // class has bound the holder.
        if (holder.getItemViewType() == HEADER_VIEW) {
            bindHeader();
        }
    }

    private void bindHeader() {
        // The header layout holds the headView added by FansInfoActivity, so these ids must exist
        // in that header layout.
        LinearLayout headerLayout = getHeaderLayout();
        ImageView ivFansPic=(ImageView) headerLayout.findViewById(R.id.iv_fans_pic);
        TextView tvFansName=(TextView) headerLayout.findViewById(R.id.tv_fans_name);
        TextView tvFansDianpinglv = (TextView) headerLayout.findViewById(R.id.tv_fans_dianpinglv);
        TextView  tvFansAttention= (TextView) headerLayout.findViewById(R.id.tv_fans_attention);
        TextView tvFensiNum = (TextView) headerLayout.findViewById(R.id.tv_fensi_num);

        // The teacher image serves as both the placeholder and the error image.
        ImgManager.loader(fansInfoActivity,fansInfoBean.getUserInfo().getPic(),R.mipmap.teacher,R.mipmap.teacher,ivFansPic,0);
        // Appending an empty string turns a null nickname into the text "null" instead of passing
        // null to setText.
        tvFansName.setText(fansInfoBean.getUserInfo().getNick_name() + "");
        // The value is read as a fraction: 0.5 becomes 50.0 and shows as 50.0%.
        tvFansDianpinglv.setText(Float.valueOf(fansInfoBean.getUserInfo().getEvaluation_num()) * 100 + "%");
        tvFansAttention.setText(fansInfoBean.getUserInfo().getTopic_num() + "");
        tvFensiNum.setText(fansInfoBean.getUserInfo().getAttention_num() + "");
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfoBean.TopicListBean item) {

        // Rows use the student image as both the placeholder and the error image.
        ImgManager.loader(fansInfoActivity,item.getPic(),R.mipmap.student,R.mipmap.student,(ImageView) helper.getView(R.id.iv_fensi_pic),0);
        helper.setText(R.id.tv_fensi_question,item.getContent());
        helper.setText(R.id.tv_fensi_biaoqian, item.getTips());

    }
}
