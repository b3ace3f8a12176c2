/*
 * Backs a list of cash-back records, one item_record row per entry with its title, amount and
 * creation time. Rows are reused through convertView, so every field is set again on each call.
 */
package com.belvezo.answer.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.model.FanxianBean;
import com.belvezo.answer.student.R;

import java.util.List;

/**
 * The cash-back records: what for, when, and the amount.
 */
public class FanXianAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so changes to it show once the list view is told
     * with notifyDataSetChanged.
     */
    private final List<FanxianBean.Datafanxian> data;

    public FanXianAdapter(Context context, List<FanxianBean.Datafanxian> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FanxianBean.Datafanxian getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when entries are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and false gives the row the list's layout params without
            // attaching it; the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        }
        FanxianBean.Datafanxian item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_record_money)).setText(item.getMmoney() + "元");
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(item.getCreate_time());
        return convertView;
    }
}
