/*
 * Adapts two parallel lists, messages and sender names, into ListView rows whose text has
 * bracketed face names replaced by images. getView reuses or inflates a row, runs the message
 * through handler, writes the name to its own TextView and loads a fixed avatar resource through
 * ImgManager. handler treats the text between [ and ] as an asset file name. It prefers an
 * animated GIF and falls back to a PNG drawn at twice its size. All rows are reported disabled.
 */
package com.belvezo.answer.student.ui.liveplay.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
     * Only this list's size sets the row count; nameList must be at least as long or getView
     * throws IndexOutOfBoundsException.
     */
    private ArrayList chatList;

    private LayoutInflater inflater;

    private ArrayList nameList;

    private PopupWindow popupWindow;

    private TextView copy;

    private TextView delete;

    public ChatLVAdapter(Context context, ArrayList msgList, ArrayList nameList) {
        mContext = context;
        chatList = msgList;
        this.nameList = nameList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying. Call notifyDataSetChanged afterwards so the
     * ListView re-reads getCount and rebuilds the rows.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ChatLVAdapter.ViewHodler hodler;
        // The holder is cached with setTag so recycled rows skip the findViewById lookups.
        if (view == null) {
            hodler = new ChatLVAdapter.ViewHodler();
            view = LayoutInflater.from(mContext).inflate(R.layout.chat_item_left, viewGroup, false);
            hodler.userIcon = (ImageView) view.findViewById(R.id.user_icon);
            hodler.tvName = (TextView)view.findViewById(R.id.tv_name);
            hodler.tvContent = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler)view.getTag();
        }
        // String concatenation turns any item into text; a null item renders as "null".
        SpannableStringBuilder sb = handler(hodler.tvContent, "" + chatList.get(i));
        hodler.tvContent.setText(sb);
        hodler.tvName.setText(nameList.get(i) + ": ");
        // Every row gets the same avatar resource, passed twice alongside the literal "url".
        ImgManager.loader(mContext,"url", R.mipmap.student,R.mipmap.student,hodler.userIcon,0);
        return view;
    }

    class ViewHodler {
        ImageView userIcon;
        TextView tvName;
        TextView tvContent;
    }

    /**
     * 解析字符串中的表情。
     * @param gifTextView  显示表情的控件，GIF 刷新时重绘
     * @param content      要解析的字符串
     * @return             解析后的SpannableStringBuilder
     */
    private SpannableStringBuilder handler(final View gifTextView, String content){
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        // Matches word characters inside square brackets, e.g. in "hi [bishi]" it matches
        // "[bishi]" at offsets 3 to 10.
        String regex = "\\[\\w+\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String tempText = m.group();
            // Drops the brackets, so "[bishi]" gives "bishi" and the lookup tries
            // face/gif/bishi.gif first.
            String num = tempText.substring("[".length(), tempText.length()- "]".length());
            try {
                String gif = "face/gif/" + num + ".gif";
                InputStream is = mContext.getAssets().open(gif);
                // The listener repaints the row's text view on each GIF update; postInvalidate may
                // be called from any thread.
                sb.setSpan(new AnimatedImageSpan(new AnimatedGifDrawable(is, new AnimatedGifDrawable.UpdateListener() {
                    @Override
                    public void update() {
                        gifTextView.postInvalidate();//发送消息更新画面
                    }
                })), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                is.close();
            } catch (Exception e) {
                // Reached on any exception from the GIF path. The PNG is scaled to double width
                // and height, e.g. 24x24 to 48x48.
                String png = "face/png/" + num + ".png";
                try {
                    InputStream is = mContext.getAssets().open(png);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth()*2, bitmap.getHeight()*2, true);
                    sb.setSpan(new ImageSpan(mContext, bitmap), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    is.close();
                } catch (IOException e1) {
                    // When neither asset opens, no span is set and the bracketed name stays as
                    // plain text.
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
     * Returning false for every position keeps rows from being clicked or selected.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
