/*
 * Binds each TopicListBean to one row of the question list: timestamp, tips, content text, a
 * new-message dot, a colored status label and the teacher picture. The constructor prepares a
 * narrow blank drawable once. convert reuses that drawable for every reward topic, where two
 * leading spaces in the content become a reward icon followed by that blank gap. The status label
 * is chosen by comparing the item's type, and for ended topics its evaluation type, with enum
 * ordinals. The numbers stored on the bean must therefore follow the declaration order of
 * TopicType and TopicEvaluationType.
 */
package com.belvezo.answer.student.ui.maintab.kuaida.question;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.TopicEvaluationType;
import com.belvezo.answer.student.enumbean.TopicType;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.utils.CenterImageSpan;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.SystemUtil;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder>{

    /**
     * Rebuilt on every convert call and only read within that call, so no state carries over
     * between rows.
     */
    private SpannableStringBuilder spanText;
    private Drawable drawableKongBai;
    private int weightKongBai;

    public QuestionAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        // Scales 10 px of a 720-wide design to the device by taking the first value from
        // getDevicePx times 10/720, truncated; for example 1080 gives 15 and 480 gives 6. The cast
        // requires an Activity context, and any other Context throws ClassCastException.
        weightKongBai=(int)(SystemUtil.getDevicePx((Activity) context)[0]*(10.0/720));
        // A white color drawable bounded to weightKongBai by 1 serves as the spacer. An ImageSpan
        // draws its drawable at its bounds, so setBounds must run before the first bind.
        drawableKongBai= ContextCompat.getDrawable(context, R.color.colorWhite);
        drawableKongBai.setBounds(0, 0, weightKongBai, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean item) {
        ((TextView) helper.getView(R.id.tv_question_timestamp)).setText(item.getTimestamp_formate());
        ((TextView) helper.getView(R.id.tv_question_tips)).setText(item.getTips());
        ((TextView) helper.getView(R.id.tv_question_content)).setText("");
        if(item.getTip_kd_type()==1){ //为悬赏题目
            // The two spaces are placeholders: index 0 is covered by the reward icon and index 1
            // by the blank gap, so the real content starts at index 2.
            spanText = new SpannableStringBuilder("  "+item.getContent());// 为了能在TextView前使用自定义的ImageSpan对象，这里也必须采用 Spannable对象
            spanText.setSpan(new CenterImageSpan(mContext, R.mipmap.shang), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new ImageSpan(drawableKongBai), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_question_content)).append(spanText);
        }else{//普通题目
            spanText = new SpannableStringBuilder(item.getContent());
            ((TextView) helper.getView(R.id.tv_question_content)).append(spanText);
        }


        // The dot shows only when the hongdian flag is exactly 1 and the type is above 0. Both
        // branches set visibility, so a recycled row never keeps a stale dot.
        if(item.getHongdian()==1 && item.getType()>0){
            helper.setVisible(R.id.iv_topic_new_mess,true);
        }else{
            helper.setVisible(R.id.iv_topic_new_mess,false);
        }

        // Types matching none of the four branches, and ended topics with an evaluation type not
        // listed here, leave the label text and color as they were.
        if(item.getType()== TopicType.问题已结束.ordinal()){ //已结束的题目
            if(item.getEvaluation_type()== TopicEvaluationType.未评价.ordinal()){
                ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_unevaluation_text);
                ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
            }else if(item.getEvaluation_type()==TopicEvaluationType.好评.ordinal()){
                ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_satisfaction_text);
                ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            }else if(item.getEvaluation_type()==TopicEvaluationType.差评.ordinal()){
                ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_unsatisfaction_text);
                ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
            }else if(item.getEvaluation_type()==TopicEvaluationType.超级好评.ordinal()){
                ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_verysatisfaction_text);
                ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            }

        }else if(item.getType()==TopicType.抢答失败.ordinal()){ //超时中的题目
            ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_timeout_text);
            ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
        }else if(item.getType()==TopicType.待抢答.ordinal()){ //抢答中的题目
            ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_waitting_text);
            ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
        }else if(item.getType()==TopicType.抢答成功.ordinal()){//聊天中的题目
            ((TextView) helper.getView(R.id.tv_topic_type)).setText(R.string.question_chatting_text);
            ((TextView) helper.getView(R.id.tv_topic_type)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
        }

        // Loads the teacher picture into the row, passing R.mipmap.teacher for both of the
        // loader's image arguments.
        ImgManager.loader(mContext,item.getPic(),R.mipmap.teacher,R.mipmap.teacher, (ImageView) helper.getView(R.id.iv_teach_pic),0);
    }
}
