/*
 * Shows the given strings in dialog_constellation_item rows and colors one of them as the checked
 * entry, picked by setCheckPosition.
 */
package com.belvezo.answer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.R;

/**
 * 星座选择dialog的适配器
 */
public class UserInfoAdapter extends BaseAdapter {
    private String[] strs;
    /**
     * Starts at 0, so the first row is drawn as checked until setCheckPosition is called; a value
     * outside 0 to length-1 leaves every row unchecked.
     */
    private int check_position;
    public UserInfoAdapter(String[] strs) {
        super();
        this.strs = strs;
    }

    @Override
    public int getCount() {
        return strs.length;
    }

    @Override
    public Object getItem(int position) {
        return strs[position];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }
    /**
     * Only stores the index; rows take the new color the next time getView runs, e.g. after
     * notifyDataSetChanged.
     */
    public void setCheckPosition(int position){
        this.check_position=position;
    }
    class ViewHodler {
        TextView dialog_constellation_tv;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHodler viewHodler = null;
        if (view == null) {
            viewHodler = new ViewHodler();
            view = View.inflate(parent.getContext(), R.layout.dialog_constellation_item, null);
            viewHodler.dialog_constellation_tv = (TextView) view.findViewById(R.id.dialog_constellation_tv);
            view.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) view.getTag();
        }
        viewHodler.dialog_constellation_tv.setText(strs[position]);
        // Both branches set a color because a reused row may still carry the checked color from
        // another position.
        if(check_position == position) {
            viewHodler.dialog_constellation_tv.setTextColor(parent.getContext().getResources().getColor(R.color.text_title_bg));
        }else {
            viewHodler.dialog_constellation_tv.setTextColor(parent.getContext().getResources().getColor(R.color.user_check_text));
        }
        return view;
    }
}
