/*
 * Draws each chat message as sender, time and content, and replaces bracketed emoticon tokens in
 * the content with images. convert fills the row and calls handler. handler scans the text with a
 * regex and maps each token to an asset name through FaceUtil. It then lays an animated GIF span
 * over the token, or a doubled PNG when the GIF can't be loaded. The GIF's update callback
 * repaints the text view so the animation keeps moving.
 */
package com.belvezo.answer.student.ui.playback.chatlogfragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.PlayBackLoadMoreView;
import com.gensee.entity.ChatMsg;
import com.gensee.view.MyTextViewEx;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.liveplay.adapter.FaceUtil;
import com.belvezo.answer.student.ui.liveplay.view.gif.AnimatedGifDrawable;
import com.belvezo.answer.student.ui.liveplay.view.gif.AnimatedImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayBackFragmentAdapter extends BaseQuickAdapter<ChatMsg, BaseViewHolder> {

    /**
     * One formatter serves every row of this adapter; its pattern gives output like 03/07
     * 14:05:09, with no year.
     */
    private final SimpleDateFormat simpleDateFormat;

    public PlayBackFragmentAdapter(int layoutResId, List<ChatMsg> data) {
        super(layoutResId, data);
        // Puts in a custom footer for the load-more states that the fragment switches between.
        setLoadMoreView(new PlayBackLoadMoreView());
        simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg chatMsg) {
        helper.setText(R.id.tv_chatlog_nickName, chatMsg.getSender());
        // The timestamp is multiplied by 1000 so the formatter receives milliseconds; for example
        // 1500000000 becomes 1500000000000L.
        helper.setText(R.id.tv_chatlog_time, simpleDateFormat.format(chatMsg.getTimeStamp() * 1000L));
        SpannableStringBuilder sb = handler((MyTextViewEx) helper.getView(R.id.tv_chatlog_content), chatMsg.getContent());
        helper.setText(R.id.tv_chatlog_content, sb);
    }

    /**
     * Returns null for null or empty text; otherwise returns a builder with the whole message,
     * where spans cover only the matched tokens and all other characters stay plain text.
     */
    private SpannableStringBuilder handler(View myTextViewEx, String gifText) {
        SpannableStringBuilder sb = null;
        if (!TextUtils.isEmpty(gifText)) {
            sb = new SpannableStringBuilder(gifText);
            // 正则表达式匹配字符串里是否含有表情，如： 我好【开心】啊
            String zhengze = "\\【\\w+\\】";
            // 通过传入的正则表达式来生成一个pattern
            Pattern sinaPatten = Pattern.compile(zhengze);

            // Each find resumes after the previous match, so every token in a message gets its own
            // span at its own start and end offsets.
            Matcher matcher = sinaPatten.matcher(gifText);
            while (matcher.find()) {
                String tempText = matcher.group();
                String pic = FaceUtil.parseFaceStr(tempText);
                // Cuts the first and last character from FaceUtil's result, leaving the bare name
                // that both asset paths use.
                pic = pic.substring("[".length(), pic.length() - "]".length());
                try {
                    String dir = "face/gif/" + pic + ".gif";

                    InputStream is = mContext.getAssets().open(dir);
                    AnimatedImageSpan span = new AnimatedImageSpan(new AnimatedGifDrawable(is,
                            new AnimatedGifDrawable.UpdateListener() {

                                @Override
                                public void update() {
                                    // Called as the GIF moves to a new frame; postInvalidate may
                                    // be called from any thread and redraws the view so the frame
                                    // appears.
                                    myTextViewEx.postInvalidate();
                                }
                            }));
                    // The span covers the exact match range, so the token's characters remain in
                    // the text and are only drawn as the image; EXCLUSIVE_EXCLUSIVE keeps text
                    // typed at either edge out of the span.
                    sb.setSpan(span, matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    is.close();
                } catch (Exception e) {
                    // GIF 加载失败时改用放大两倍的 PNG 表情
                    String dir = "face/png/" + pic + ".png";
                    // Any exception on the GIF path leads here, not only a missing file; for
                    // example, a 24x24 PNG is drawn at 48x48 over the same match range.
                    try {
                        InputStream is = mContext.getAssets().open(dir);
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2,
                                bitmap.getHeight() * 2, true);
                        ImageSpan span = new ImageSpan(mContext, bitmap);
                        sb.setSpan(span, matcher.start(), matcher.end(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        is.close();
                    } catch (IOException eee) {
                        // If the PNG fails too, the token stays as plain text and the loop moves
                        // on to the next match.
                        eee.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
        }
        return sb;
    }
}
