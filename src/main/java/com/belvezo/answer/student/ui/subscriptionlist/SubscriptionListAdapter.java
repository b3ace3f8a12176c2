/*
 * Renders each subscription list row: timestamp, collection count, read count, content text and a
 * teacher picture. For rows flagged as reward posts it puts two placeholder characters in front of
 * the content, spanned to draw a reward icon and a blank gap. The gap drawable and its width are
 * computed once in the constructor and shared by every row.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.SubListBean;
import com.belvezo.answer.student.utils.CenterImageSpan;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.SystemUtil;

import java.util.List;

/**
 * @描述  订阅列表适配器
 */
public class SubscriptionListAdapter extends BaseQuickAdapter<SubListBean, BaseViewHolder> {

    private SpannableStringBuilder spanText;
    private int weightKongBai;//插入一空白字符的宽度
    private Drawable drawableKongBai;

    public SubscriptionListAdapter(int layoutResId, List data,
                                   Context context) {
        super(layoutResId, data);
        // Gap width is the first value from getDevicePx times 1/72, e.g. 1080 gives about 15 px
        // after the int cast truncates. The context must be an Activity or the cast throws.
        weightKongBai = (int) (SystemUtil.getDevicePx((Activity) context)[0] * 0.013888888888888888);
        // A colour resource loaded as a drawable; its bounds make it gap-wide and one pixel high
        // so it adds horizontal space only.
        drawableKongBai = ContextCompat.getDrawable(context, R.color.colorWhite);
        drawableKongBai.setBounds(0, 0, weightKongBai, 1);//设置边界
    }

    @Override
    protected void convert(BaseViewHolder helper, SubListBean item) {
        helper.setText(R.id.tv_sub_list_timestamp, item.getTimestamp_formate());
        // Appending "" turns the count into a String, because setText with an int would be read as
        // a resource id.
        helper.setText(R.id.tv_sub_list_col_num, item.getCollection_size() + "");
        helper.setText(R.id.tv_sub_list_yuedu_num, item.getRead_num() + "");

        // For reward posts two placeholder characters are put in front of the content; the
        // first shows the reward icon and the second shows the blank.
        spanText = new SpannableStringBuilder(item.getContent());
        ((TextView) helper.getView(R.id.tv_sub_list_content)).setText("");
        if (item.getDa_shang() == 1) {
            //是打赏专帖
            spanText.insert(0, "  ");
            // The icon span covers only the first placeholder, the blank image the second, so the
            // content itself starts at index 2.
            spanText.setSpan(new CenterImageSpan(mContext, R.mipmap.shang), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ImageSpan(drawableKongBai), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_sub_list_content)).append(spanText);
        } else {
            ((TextView) helper.getView(R.id.tv_sub_list_content)).append(spanText);
        }
        // The teacher image is used both while loading and when loading fails.
        ImgManager.loader(mContext, item.getPic(), R.mipmap.teacher, R.mipmap.teacher, ((ImageView) helper.getView(R.id.iv_sub_list_teach_pic)), 0);
    }
}
