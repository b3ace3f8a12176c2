/*
 * Feeds a ListView with chat rows built from three parallel lists: message text, sender names and
 * avatar resource ids, all read at the same position. getView inflates or reuses a row and loads
 * the avatar through ImgManager. It then builds one styled string of name prefix plus message,
 * which handler scans for bracketed face codes. Each code is mapped through FaceUtil.parseFaceStr
 * to an asset name and replaced by an animated GIF span, or by a PNG span at double size when the
 * GIF path fails. Every row reports itself disabled, so the list only displays messages.
 */
package com.belvezo.answer.student.ui.liveplay.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gensee.view.MyTextViewEx;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.liveplay.view.gif.AnimatedGifDrawable;
import com.belvezo.answer.student.ui.liveplay.view.gif.AnimatedImageSpan;
import com.belvezo.answer.student.utils.ImgManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 消息列表的适配器
 */
public class ChatLVAdapter extends BaseAdapter{

    private Context mContext;

    /**
     * Message items shown in order. Only this list's size sets the row count, so nameList and
     * drawableList must hold at least as many entries or getView throws IndexOutOfBoundsException.
     */
    private ArrayList chatList;

    private LayoutInflater inflater;

    private ArrayList nameList;

    private PopupWindow popupWindow;

    private TextView copy, delete;

    /**
     * Indexed by row position like nameList; each value is handed to ImgManager as a resource id.
     */
    private ArrayList<Integer> drawableList;//用来存放用户头像


    public ChatLVAdapter(Context context, ArrayList<String> msgList, ArrayList<String> namelist, ArrayList<Integer> drawableList) {
        mContext = context;
        chatList = msgList;
        nameList = namelist;
        this.drawableList = drawableList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new message list by reference only. Nothing here notifies the ListView, so the
     * caller must call notifyDataSetChanged afterwards for the rows to refresh.
     */
    public void setList(ArrayList list){
        chatList = list;
    }

    @Override
    public int getCount() {
        return chatList.size();
    }

    @Override
    public Object getItem(int i) {
        return chatList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids shift when messages are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ChatLVAdapter.ViewHodler hodler;
        // A null view means no recycled row is available. The holder stored with setTag lets
        // reused rows skip findViewById.
        if (view == null) {
            hodler = new ChatLVAdapter.ViewHodler();
            view = inflater.inflate(R.layout.chat_item_left, viewGroup, false);
            hodler.userIv = (ImageView) view.findViewById(R.id.user_icon);
            hodler.tvName = (TextView)view.findViewById(R.id.tv_name);
            hodler.tvContent = (MyTextViewEx) view.findViewById(R.id.tv_content);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler)view.getTag();
        }
        // The prefix becomes part of the content text itself, e.g. name "Sam" and message "hi"
        // give "Sam: hi"; tvName is never written here.
        String nameStr = nameList.get(position) + ": ";
        ImgManager.loader(mContext,"url",drawableList.get(position)
                ,drawableList.get(position),hodler.userIv,0);//显示用户头像
        SpannableStringBuilder sb = handler(hodler.tvContent, nameStr + chatList.get(position));
        ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
        // Grays the name and colon but not the trailing space: for "Sam: " the length is 5, so the
        // span covers indices 0 to 4 exclusive, i.e. "Sam:". The flag 33 equals
        // Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
        sb.setSpan(graySpan, 0, nameStr.length()-1, 33);
        hodler.tvContent.setText(sb);
        return view;
    }

    class ViewHodler {
        ImageView userIv;
        TextView tvName;
        MyTextViewEx tvContent;
    }

    /**
     * 解析字符串中的表情。
     * @param gifTextView  显示表情的控件，GIF 刷新时重绘
     * @param content      要解析的字符串
     * @return             解析后的SpannableStringBuilder
     */
    private SpannableStringBuilder handler(final View gifTextView, String content){
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // Each match is a run of word characters between 【 and 】. Spans are set on the match's own
        // offsets, so the code text stays underneath the image.
        String regex = "\\【\\w+\\】";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String tempText = m.group();
            String pic = FaceUtil.parseFaceStr(tempText);
            // Strips one character from each end, so "[bishi]" leaves "bishi". When parseFaceStr
            // finds no mapping it returns the code unchanged, and stripping 【 and 】 leaves the
            // inner word as the asset name.
            pic = pic.substring("[".length(), pic.length()- "]".length());
            try {
                String gif = "face/gif/" + pic + ".gif";
                // Any exception while opening or decoding the GIF, not only a missing asset, drops
                // into the PNG fallback below.
                InputStream is = mContext.getAssets().open(gif);
                sb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        gifTextView.postInvalidate();//发送消息更新画面
                    }
                })), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                is.close();
            } catch (Exception e) {
                String png = "face/png/" + pic + ".png";
                try {
                    InputStream is = mContext.getAssets().open(png);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // Doubles both sides with filtering, e.g. a 24x24 asset becomes 48x48.
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()*2, bitmap.getHeight()*2, true);
                    sb.setSpan(new ImageSpan(mContext, bitmap), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    is.close();
                } catch (IOException e1) {
                    // If the PNG also fails to open, no span is set and the code stays as plain
                    // characters in the row.
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
        return sb;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every position is disabled, so the ListView ignores taps and selection on rows;
     * areAllItemsEnabled agrees by returning false.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
