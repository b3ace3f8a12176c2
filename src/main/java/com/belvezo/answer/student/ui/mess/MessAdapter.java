/*
 * Renders each MessBean as a row with its title, a formatted time and an action button labelled
 * from the bean. The button is registered for child clicks so that MessActivity's listener
 * receives its taps. Every known action except donothing shows msg_button_text on the button.
 * donothing hides both the button and tv_mess_fgx. Any other action string leaves the button
 * visible, with the text it had from the row's previous use.
 */
package com.belvezo.answer.student.ui.mess;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.MessBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessAdapter  extends BaseQuickAdapter<MessBean, BaseViewHolder> {

    public MessAdapter(int layoutResId, List<MessBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessBean item) {
        // Only this child is registered, so it is the only view in a row whose taps reach
        // onSimpleItemChildClick.
        helper.addOnClickListener(R.id.tv_mess_go);
        helper.setText(R.id.tv_mess_chat, item.getTitle());
        helper.setText(R.id.tv_mess_time, getNormalTime(item.getTimestamp()));
        // Visibility is reset to shown on every bind because rows are recycled. Without this, a
        // row last used for a donothing message would keep its button and divider hidden.
        helper.setVisible(R.id.tv_mess_go, true);
        helper.setVisible(R.id.tv_mess_fgx, true);
        String msg_action = item.getMsg_action();
        // msg_action must be non-null here because equals is called on it.
        if (msg_action.equals(PushMsgActionEnum.defult.name())) {
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        } else if (msg_action.equals(PushMsgActionEnum.mytopices.name())) {
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.mytopices_topic.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if (msg_action.equals(PushMsgActionEnum.mytest.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if (msg_action.equals(PushMsgActionEnum.mytest_other.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if (msg_action.equals(PushMsgActionEnum.myinfo.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.myinfo_guanzhu.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.myinfo_shouchang.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.myinfo_yaoqing.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.myinfo_shezhi.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.myinfo_shouyi.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.live_detail.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.tourl.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.video.name())){
            helper.setText(R.id.tv_mess_go, item.getMsg_button_text());
        }else if(msg_action.equals(PushMsgActionEnum.donothing.name())){
            helper.setVisible(R.id.tv_mess_go, false);
            //无消息动作
            helper.setVisible(R.id.tv_mess_fgx, false);
        }
    }


    private String getNormalTime(long timestamp) {
        // The timestamp is read as epoch milliseconds and formatted in the device's default time
        // zone, with four spaces between date and time. For example, 0 in UTC gives '1970-01-01
        // 00:00:00'.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
        String ts = formatter.format(new Date(timestamp));
        return ts;
    }
}
