/*
 * Binds one SubscriptionBean to one list row: loads its picture, shows its tip name, shows an
 * update badge when it has topics, and hides the bottom divider on the last row. BaseQuickAdapter
 * calls convert for each row the fragment's RecyclerView displays.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.subscription;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class SubscriptionAdapter extends BaseQuickAdapter<SubscriptionBean,BaseViewHolder> {



    /**
     * The context argument is not kept; convert reads the inherited mContext instead.
     */
    public SubscriptionAdapter(int layoutResId, List<SubscriptionBean> data, Context context) {
        super(layoutResId,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SubscriptionBean item) {
        ImgManager.loader(mContext,item.getPic(),R.mipmap.teacher,R.mipmap.teacher,(ImageView) helper.getView(R.id.iv_subscription_item),2);
        TextView textView = helper.getView(R.id.tv_subscription_item_biaoqian);
        textView.setText(item.getTip_name());
        // Both branches set the badge visibility so a recycled row never keeps the previous item's
        // state. Example: 5 topics shows 5 followed by the subscription_gengxin text, while 150
        // topics shows the subscription_gengxin_max text.
        if(item.getTopicListSize()>0){
            TextView textView1 = helper.getView(R.id.tv_subscription_gengxin);
            if(item.getTopicListSize() < 100){
                textView1.setText(item.getTopicListSize()+mContext.getString(R.string.subscription_gengxin));
            }else {
                textView1.setText(mContext.getString(R.string.subscription_gengxin_max));
            }

            helper.getView(R.id.rv_subscription_gengxin).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.rv_subscription_gengxin).setVisibility(View.GONE);
        }

        TextView textView2 = helper.getView(R.id.tv_subscription_item_biaoqian);
        textView2.setText(item.getTip_name());

        // The position comes from indexOf on the adapter data, so the divider is hidden only on
        // the row whose item is found at the last index.
        int i = getData().indexOf(item);
        if(i == getData().size()-1){
            helper.getView(R.id.tv_subscription_boom_xian).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_subscription_boom_xian).setVisibility(View.VISIBLE);
        }


    }


}
