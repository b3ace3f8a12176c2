/*
 * Renders chat messages in a multi-type list. Each ChatBean's item type picks one of seven row
 * layouts, and convert fills that row's avatar, text, picture or voice bar and registers which
 * child views report clicks. Two pieces of state persist across binds. The first is the furthest
 * position ever bound, which getNoSeePostion uses to count the rows beyond it. The second is the
 * record index, which selects the single voice row whose animation plays. setRecord changes that
 * index and stops the previous animation, and rows pick up the new index the next time they are
 * bound.
 */
package com.belvezo.answer.student.ui.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.ChatBean;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.LayoutUtil;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean,BaseViewHolder> {

    /**
     * Highest data index ever passed through convert. It starts at 0, only grows, and nothing here
     * resets it.
     */
    private int maxPostion;
    /**
     * Data index of the voice row to animate. Any negative value animates no row. It starts at 0
     * until setRecord is called.
     */
    private int record;
    /**
     * The animation most recently started in convert, kept so setRecord can stop it.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The type passed to addItemType must equal ChatBean.getItemType for the matching row. Types
     * not registered here have no layout in this adapter.
     */
    public ChatAdapter(List data,Context context ) {
        super(data);
        // 0 系统消息，负数为左侧（老师），正数为右侧（学生）；1 文字，2 图片，3 语音
        addItemType(0, R.layout.item_chat_xitong);
        addItemType(-1, R.layout.item_chat_left_text);
        addItemType(1,R.layout.item_chat_right_text);
        addItemType(-2,R.layout.item_chat_left_pic);
        addItemType(2,R.layout.item_chat_right_pic);
        addItemType(-3,R.layout.item_chat_left_yuyin);
        addItemType(3,R.layout.item_chat_right_yuyin);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // indexOf is a linear search that returns the first equal element, so each bind costs time
        // in proportion to the list size. If the item is absent it returns -1, which leaves
        // maxPostion unchanged.
        int p = getData().indexOf(item);
        // For example, binding rows 0 through 15 of a 20-item list leaves maxPostion at 15.
        if(maxPostion<p) maxPostion=p;
        switch (item.getItemType()) {
            case 0:
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.chat_xitong_head,
                        R.mipmap.chat_xitong_head, (ImageView) helper.getView(R.id.iv_item_chat_xitong),0);
                helper.setText(R.id.tv_item_chat_xitong, item.getReply_content());

                break;
            case 1:
                    // Registers the avatar so that taps on it reach the adapter's item child click
                    // listener.
                    helper.addOnClickListener(R.id.iv_item_chat_text_right);
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.student,
                        R.mipmap.student, (ImageView) helper.getView(R.id.iv_item_chat_text_right),0);
                helper.setText(R.id.tv_item_chat_text_right, item.getReply_content());

                break;
            case -1:
                helper.addOnClickListener(R.id.iv_item_chat_text);
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.teacher,
                        R.mipmap.teacher, (ImageView) helper.getView(R.id.iv_item_chat_text),0);
                helper.setText(R.id.tv_item_chat_text, item.getReply_content());
                break;
            case -2:
                helper.addOnClickListener(R.id.iv_item_chat_pic)
                        .addOnClickListener(R.id.iv_item_chat_pic_pic)
                ;
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.teacher,
                        R.mipmap.teacher, (ImageView) helper.getView(R.id.iv_item_chat_pic),0);

                // For picture rows, reply_content is passed to loaderWrap as the image source
                // instead of being shown as text.
                ImgManager.loaderWrap(mContext,item.getReply_content(),R.mipmap.load_pic_err,
                        (ImageView) helper.getView(R.id.iv_item_chat_pic_pic));


                break;
            case 2:
                helper.addOnClickListener(R.id.iv_item_chat_pic_right)
                .addOnClickListener(R.id.iv_item_chat_pic_pic_right)
                ;
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.student,
                        R.mipmap.student, (ImageView) helper.getView(R.id.iv_item_chat_pic_right),0);

                ImgManager.loaderWrap(mContext,item.getReply_content(),R.mipmap.load_pic_err,
                        (ImageView) helper.getView(R.id.iv_item_chat_pic_pic_right));
                break;

            case -3:
                helper.addOnClickListener(R.id.iv_item_chat_yuyin)
                        .addOnClickListener(R.id.ll_item_chat_yuyin)
                ;
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.teacher,
                        R.mipmap.teacher, (ImageView) helper.getView(R.id.iv_item_chat_yuyin),0);
                // The bubble width is computed from the duration by LayoutUtil.durationToWidth and
                // applied to chat_content.
                LayoutUtil.setParamsWidthtLL(helper.getView(R.id.chat_content),LayoutUtil.durationToWidth(item.getDuration(),mContext),mContext);
                // Integer division drops the fraction, so a duration of 4500 shows 4".
                helper.setText(R.id.tv_item_chat_yuyin_time, item.getDuration()/1000+"\"");

                // Only the row whose index equals record starts its animation. setOneShot(false)
                // keeps that animation looping.
                if(record>=0 && record == getData().indexOf(item)) {
                    ImageView iv_yuyin = helper.getView(R.id.iv_item_chat_yuyin_luyin);
                    animationDrawable = (AnimationDrawable) iv_yuyin.getBackground();
                    animationDrawable.start();
                    animationDrawable.setOneShot(false);
                } else {
                    // Rows are recycled, so a reused view may still be running another message's
                    // animation. Stopping it and showing frame 0 puts the row back at rest.
                    AnimationDrawable idle = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_item_chat_yuyin_luyin)).getBackground();
                    idle.stop();
                    idle.selectDrawable(0);
                }
                break;
            case 3:
                helper.addOnClickListener(R.id.iv_item_chat_yuyin_right)
                        .addOnClickListener(R.id.ll_item_chat_yuyin_right)
                ;
                ImgManager.loader(mContext,item.getUser_pic(),R.mipmap.student,
                        R.mipmap.student, (ImageView) helper.getView(R.id.iv_item_chat_yuyin_right),0);
                LayoutUtil.setParamsWidthtLL(helper.getView(R.id.chat_content_right),LayoutUtil.durationToWidth(item.getDuration(),mContext),mContext);
                helper.setText(R.id.tv_item_chat_yuyin_time_right, item.getDuration()/1000+"\"");


                // Same play-state rule as the left voice row, applied to the right-side views.
                if(record>=0 && record == getData().indexOf(item)) {
                    ImageView iv_yuyin = helper.getView(R.id.iv_item_chat_yuyin_luyin_right);
                    animationDrawable = (AnimationDrawable) iv_yuyin.getBackground();
                    animationDrawable.start();
                    animationDrawable.setOneShot(false);
                } else {
                    AnimationDrawable idle = (AnimationDrawable) ((ImageView) helper.getView(R.id.iv_item_chat_yuyin_luyin_right)).getBackground();
                    idle.stop();
                    idle.selectDrawable(0);
                }

                break;
            // Types not listed above bind nothing.
            default:
                break;

        }
    }

    /**
     * 设置播放动画状态
     */
    public void setRecord(int r){
        // Only the last animation started is stopped and reset to frame 0. Rows are not redrawn
        // here, so the new record takes effect when convert binds them again.
        record = r;
        if(animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    public int getNoSeePostion(){
        // Counts the items after the furthest position bound so far. For example, 20 items with
        // maxPostion 15 gives 20 - 1 - 15 = 4.
        int ne = getItemCount()-1-maxPostion;
        return ne;
    }
}
