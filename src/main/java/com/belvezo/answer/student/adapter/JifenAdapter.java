/*
 * Backs a list of points records using the same item_record row as the cash-back list, filling
 * title, points and creation time into its three text views.
 */
package com.belvezo.answer.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.model.user.JifenBean;

import java.util.List;

/**
 * The points records: what for, when, and the points.
 */
public class JifenAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference; the list view sees changes to it after
     * notifyDataSetChanged.
     */
    private final List<JifenBean.Data> data;

    public JifenAdapter(Context context, List<JifenBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public JifenBean.Data getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is only stable while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to reuse; reused rows get all three texts
            // set again below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
        }
        JifenBean.Data item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_record_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_record_money)).setText(item.getPoints());
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(item.getCreate_time());
        return convertView;
    }
}
