/*
 * Builds a fan profile list from one FansInfo. Position 0 is a header with the user's picture,
 * name, counts and evaluation. Position 1 is a fixed layout with no data. Every later position
 * shows one topic from the topic list.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.fans.FansInfo;
import com.belvezo.answer.model.fans.Topic;
import com.belvezo.answer.model.fans.UserInfo;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FansInfoAdapter extends BaseAdapter {

	private FansInfo data;
	private Context mContext;
	private ImageLoader mImageLoader;
	private DisplayImageOptions default_pic;

	public FansInfoAdapter(Context context, FansInfo data) {
		mContext = context;
		this.data = data;
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
	}

	@Override
	public int getCount() {
		// The row count comes from FansInfo.size, which getItem and getView assume covers the
		// header row, the fixed row and every topic.
		return data.size();
	}

	/**
	 * getItem returns null for position 1 and when data is null. Position p ≥ 2 maps to topic
	 * index p − 2.
	 */
	@Override
	public Object getItem(int position) {
		Object object = null;
		if (data != null) {
			if (position == 0) {
				object = data.getUserInfo();
			} else if (position == 1) {
			} else {
				object = data.getTopicList().get(position - 2);
			}
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position == 0) {
			UserInfo userInfo = (UserInfo) getItem(position);
			view = LayoutInflater.from(mContext).inflate(
					R.layout.fans_list_item0, null);
			if (userInfo != null) {
				ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
				mImageLoader.displayImage(userInfo.getPic(), iv_pic,
						default_pic);
				((TextView) view.findViewById(R.id.tv_name)).setText(userInfo
						.getNick_name());
				((TextView) view.findViewById(R.id.tv_topic_num))
						.setText(userInfo.getTopic_num());
				((TextView) view.findViewById(R.id.tv_attention_num))
						.setText(userInfo.getAttention_num());
				// The evaluation is parsed as a fraction and shown as a percentage, for example
				// "0.95" gives "95.0%". A non-numeric string throws NumberFormatException.
				double e_num_d = Double.valueOf(userInfo.getEvaluation_num());
				String e_num_s = (100 * e_num_d) + "%";
				((TextView) view.findViewById(R.id.tv_evaluation))
						.setText(e_num_s);
			}
		} else if (position == 1) {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.fans_list_item1, null);
		} else {
			view = LayoutInflater.from(mContext).inflate(
					R.layout.fans_list_items, null);
			final Topic topic = (Topic) getItem(position);
			((TextView) view.findViewById(R.id.tv_sf_content)).setText(topic
					.getContent());
			((TextView) view.findViewById(R.id.tv_sf_tips)).setText(topic
					.getTips());
			ImageView iv_teacher_pic = (ImageView) view
					.findViewById(R.id.iv_teacher_pic);
			mImageLoader.displayImage(topic.getPic(), iv_teacher_pic,
					default_pic);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The target chat activity class comes from the application, and the chosen
					// topic's id goes in the "topic_id" extra.
					Intent intent = new Intent(mContext, AnchorApplication.getInstance().getChatActivity());
					intent.putExtra("topic_id", topic.get_id());
					mContext.startActivity(intent);
				}
			});
		}
		return view;
	}
}
