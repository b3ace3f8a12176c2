/*
 * Backs the message centre's list with item_old_mess rows. Each call fills title, content, a
 * formatted time and an action button whose visibility follows its text, setting every field again
 * because rows are reused through convertView.
 */
package com.belvezo.answer.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.model.home.MessResult;
import com.belvezo.answer.student.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The message centre's rows: title, text, time and the action's button text.
 */
public class MessAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so updates show after notifyDataSetChanged.
     */
    private final List<MessResult.DataEntity> data;

    public MessAdapter(Context context, List<MessResult.DataEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MessResult.DataEntity getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes as entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_old_mess, parent, false);
        }
        MessResult.DataEntity item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_old_mess_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_old_mess_content)).setText(item.getContent());
        ((TextView) convertView.findViewById(R.id.tv_old_mess_time)).setText(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTimestamp())));
        TextView button = (TextView) convertView.findViewById(R.id.tv_old_mess_button);
        button.setText(item.getMsg_button_text());
        // Visibility is set on every call because a recycled row may carry the last row's state: a
        // null or empty button text hides the button, any other text shows it.
        button.setVisibility(item.getMsg_button_text() == null || item.getMsg_button_text().isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
