/*
 * Renders each SubscriptionBean row of the add-subscription list with an image, the tip name, a
 * subscribe button styled by the item's is_select flag, and a bottom divider. convert registers
 * the go and subscribe buttons as child-click targets, which is how the activity's
 * OnItemChildClickListener receives those clicks. The presenter edits is_select on these beans in
 * place and then notifies the adapter, so convert redraws the button from the current flag.
 */
package com.belvezo.answer.student.ui.addsubscription;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.SubscriptionBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class AddSubscriptionAdapter extends BaseQuickAdapter<SubscriptionBean, BaseViewHolder> {
    public AddSubscriptionAdapter(@LayoutRes int layoutResId, @Nullable List<SubscriptionBean> data, Context cont) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscriptionBean item) {
        // Both ids must be registered here, or the activity's child-click listener never sees
        // clicks on them.
        helper.addOnClickListener(R.id.rv_addsubs_go).addOnClickListener(R.id.rv_addsubs_dy);
        ImgManager.loader(mContext,item.getPic(),R.mipmap.teacher, R.mipmap.load_pic_err, (ImageView) helper.getView(R.id.iv_subscription_item), 2);
        ((TextView)helper.getView(R.id.tv_subscription_item_biaoqian)).setText(item.getTip_name());

        // A subscribed row shows the subscribed label in the hint color, hides the plus icon and
        // uses a white background. An unsubscribed row shows the subscribe label in green, shows
        // the plus icon and uses the ripple background. Both branches set every property because
        // rows are recycled and may still carry the other state.
        if(item.isIs_select()){
            ((TextView)helper.getView(R.id.tv_addsubs_dy)).setText(mContext.getString(R.string.addsubscription_is_dingyue));
            ((TextView)helper.getView(R.id.tv_addsubs_dy)).setTextColor(ContextCompat.getColor(mContext,R.color.colorHintColor));
            helper.getView(R.id.iv_addsubs_jia).setVisibility(View.GONE);

            helper.getView(R.id.rv_addsubs_dy).setBackgroundColor( ContextCompat.getColor(mContext,R.color.colorWhite));

        }else{
            ((TextView)helper.getView(R.id.tv_addsubs_dy)).setText(mContext.getString(R.string.addsubscription_dingyue));
            ((TextView)helper.getView(R.id.tv_addsubs_dy)).setTextColor(ContextCompat.getColor(mContext,R.color.colorGreen));
            helper.getView(R.id.iv_addsubs_jia).setVisibility(View.VISIBLE);

            helper.getView(R.id.rv_addsubs_dy).setBackgroundResource(R.drawable.ripple_write_bg);
        }

        // The divider is hidden only for the item found at the last index; with 5 items, only the
        // item at position 4 loses it. indexOf scans the list on every bind.
        if (getData().indexOf(item) == getData().size()-1) {
            helper.getView(R.id.tv_subscription_boom_xian).setVisibility(View.GONE);
        } else{
            helper.getView(R.id.tv_subscription_boom_xian).setVisibility(View.VISIBLE);
        }

    }

}
