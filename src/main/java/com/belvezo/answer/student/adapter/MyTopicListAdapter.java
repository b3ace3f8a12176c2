package com.belvezo.answer.student.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.MyTopic;
import com.belvezo.answer.model.type.TopicEvaluationType;
import com.belvezo.answer.model.type.TopicType;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.topic.timeout.TimeOutActivity;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.chats.TopicChatLeaveUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class MyTopicListAdapter extends BaseAdapter{
	
	private Context mContext;
	
	private List<MyTopic> data;
	
	private ImageLoader mImageLoader;
	
	private DisplayImageOptions default_pic;
	
	
		






		public MyTopicListAdapter(Context mContext, List<MyTopic> data) {
			super();
			this.mContext = mContext;
			this.data = data;
			mImageLoader = ImageLoader.getInstance();
			default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
			redMap = TopicChatLeaveUtils.getChatLeaveTimeMap(mContext);
		}


		private Map redMap;
		public void notifyDataSetChanged() {
			redMap = TopicChatLeaveUtils.getChatLeaveTimeMap(mContext);
			super.notifyDataSetChanged();
		}





		@Override
		public int getCount() {
			return (data!=null)?data.size():0;
		}

		@Override
		public MyTopic getItem(int position) {
			return (data!=null)?data.get(position):null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView ==null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.my_topic_list_item, null);
				holder.tv_unread = (TextView)convertView.findViewById(R.id.tv_unread);
				holder.iv_teach_pic = (ImageView) convertView.findViewById(R.id.iv_teach_pic);
				holder.tv_topic_content = (TextView)convertView.findViewById(R.id.tv_topic_content);
				holder.tv_topic_tips = (TextView)convertView.findViewById(R.id.tv_topic_tips);
				holder.tv_topic_timestamp = (TextView)convertView.findViewById(R.id.tv_topic_timestamp);
				holder.tv_topic_type = (TextView)convertView.findViewById(R.id.tv_topic_type);
				holder.iv_sicon = (ImageView)convertView.findViewById(R.id.iv_sicon);
				holder.iv_v = (ImageView)convertView.findViewById(R.id.iv_v);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final MyTopic topic = getItem(position);
			
			//显示红点
			if(showRed(topic)) {
				holder.tv_unread.setVisibility(View.VISIBLE);
			} else {
				holder.tv_unread.setVisibility(View.GONE);
			}
			
			holder.iv_v.setVisibility(View.VISIBLE);
			mImageLoader.displayImage(topic.getPic(), holder.iv_teach_pic ,default_pic);
			holder.tv_topic_content.setText(topic.getContent());
			holder.tv_topic_tips.setText(topic.getTips());
			holder.tv_topic_timestamp.setText(topic.getTimestamp_formate());
			
			if(topic.getType() == TopicType.问题已结束.ordinal()) {
				if(topic.getEvaluation_type() == TopicEvaluationType.未评价.ordinal()) {
					holder.tv_topic_type.setText(R.string.topic_list_unevaluation_text);
					holder.tv_topic_type.setTextColor(R.color.red);
					holder.iv_sicon.setImageResource(R.drawable.unevaluation_icon);
				} else if(topic.getEvaluation_type() == TopicEvaluationType.好评.ordinal()) {
					holder.tv_topic_type.setText(R.string.topic_list_satisfaction_text);
					holder.iv_sicon.setImageResource(R.drawable.satisfaction_icon);
				} else if(topic.getEvaluation_type() == TopicEvaluationType.差评.ordinal()) {
					holder.tv_topic_type.setText(R.string.topic_list_unsatisfaction_text);
					holder.iv_sicon.setImageResource(R.drawable.unsatisfaction_icon);
				}
				holder.tv_topic_type.setTextColor(mContext.getResources().getColor(R.color.gc));
			} else if(topic.getType() == TopicType.抢答失败.ordinal()) {
				holder.tv_topic_type.setText(R.string.topic_list_timeout_text);
				holder.tv_topic_type.setTextColor(mContext.getResources().getColor(R.color.red));
				holder.iv_sicon.setImageResource(R.drawable.timeout_icon);
				holder.iv_v.setVisibility(View.GONE);
			} else if(topic.getType() == TopicType.待抢答.ordinal()) {
				holder.tv_topic_type.setText(R.string.topic_list_waitting_text);
				holder.tv_topic_type.setTextColor(mContext.getResources().getColor(R.color.red));
				holder.iv_sicon.setImageResource(R.drawable.timeout_icon);
			} else if(topic.getType() == TopicType.抢答成功.ordinal()) {
				holder.tv_topic_type.setTextColor(mContext.getResources().getColor(R.color.gc));
				holder.tv_topic_type.setText(R.string.topic_list_chatting_text);
				holder.iv_sicon.setImageResource(R.drawable.calling_icon);
			}

			
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(topic.getType() == TopicType.抢答失败.ordinal()) {
						Intent intent = new Intent(mContext, TimeOutActivity.class);
						intent.putExtra("topic_id", topic.get_id());
						mContext.startActivity(intent);
					} else {
						Intent intent = new Intent(mContext, AnchorApplication.getInstance().getChatActivity());
						intent.putExtra("topic_id", topic.get_id());
						intent.putExtra("type", topic.getType());
						mContext.startActivity(intent);
					}
				}
			});
			return convertView;
		}
		
		
		private boolean showRed(MyTopic topic) {
			boolean res = false;
			if((topic!=null) && (redMap!=null)) {
				Double time = (Double)redMap.get(topic.get_id());
				if(time==null) {
					res = false;
				} else {
					if((time < topic.getTimestamp()) || (time < topic.getUpdate_at())) {
						res = true;
					} else {
						res = false;
					}
				}
			}
			return res;
		}
		
		
		static class ViewHolder{
			public TextView tv_unread;
			public ImageView iv_teach_pic;
			public TextView tv_topic_content;
			public TextView tv_topic_tips;
			public TextView tv_topic_timestamp;
			public TextView tv_topic_type;
			private ImageView iv_sicon;
			private ImageView iv_v;
		}
}
