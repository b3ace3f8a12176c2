/*
 * Lists recipients as single text rows. Each nickname is parsed as HTML, so any markup in it is
 * shown as styled text.
 */
package com.belvezo.answer.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.model.msg.ToUser;

import java.util.List;

public class ChatToAdapter extends BaseAdapter {
	
	private List<ToUser> chatTo;
	
	public ChatToAdapter(List<ToUser> chatTo) {
		this.chatTo = chatTo;
	}
	@Override
	public int getCount() {
		return chatTo.size();
	}

	@Override
	public Object getItem(int arg0) {
		return chatTo.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		if (view == null) {
			viewHolder = new ViewHolder();
			view = View.inflate(parent.getContext(),
					R.layout.dialog_gift_num_rank_tv, null);
			viewHolder.dialog_gift_num_tv = (TextView) view
					.findViewById(R.id.dialog_gift_num_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		Spanned fromHtml = Html.fromHtml(chatTo.get(position).getNick_name());
		viewHolder.dialog_gift_num_tv.setText(fromHtml);

		return view;
	}

	class ViewHolder {
		TextView dialog_gift_num_tv;
	}
}
