/*
 * Lists followed teachers with an edit mode for removing them. update and unUpdate switch the mode
 * by setting the delete icon's visibility and the updating flag, then call notifyDataSetChanged so
 * every visible row rebinds with the new visibility. A delete click sends deleteAttention with the
 * entry id and the access token, and a successful response removes the entry from the backing list
 * and refreshes. Outside edit mode, tapping a row opens TeacherInfoActivity for that teacher.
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
import com.belvezo.answer.activity.teacher.TeacherInfoActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.attention.MyAttention;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyAttentionAdapter extends BaseAdapter {
	private Context mContext;
	private List<MyAttention> data;
	private ImageLoader mImageLoader;
	private DisplayImageOptions default_pic ;
	/**
	 * The access token is captured once at construction and reused by every delete request.
	 */
	private String tid;
	private String attention_text;
	/**
	 * Holds View.GONE or View.VISIBLE and is applied as is to each row's delete icon.
	 */
	private int removeShow = View.GONE;
	/**
	 * Read when a row is clicked, so row taps are ignored for as long as edit mode is on.
	 */
	private boolean updating = false;
	public MyAttentionAdapter(Context mContext,List<MyAttention> data) {
		super();
		this.mContext = mContext;
		this.data = data;
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
		// User info is dereferenced without a check, so a logged-in user must exist when the
		// adapter is built.
		tid = AnchorApplication.getInstance().getUserInfo().getAccess_token();
		this.attention_text = this.mContext.getResources().getString(R.string.attention_text);
	}
	public void update(){
		removeShow = View.VISIBLE;
		updating = true;
		notifyDataSetChanged();
	}
	
	public void unUpdate(){
		removeShow = View.GONE;
		updating = false;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, which keeps the null-returning branch of getItem from being
		// reached through getView.
		return data!=null?data.size():0;
	}

	@Override
	public MyAttention getItem(int position) {
		return data!=null?data.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_attention_item,null);
			holder.iv_delete = convertView.findViewById(R.id.iv_delete);
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_tinfo = (TextView) convertView.findViewById(R.id.tv_tinfo);
			holder.tv_tips = (TextView) convertView.findViewById(R.id.tv_tips);
			holder.tv_attention = (TextView) convertView.findViewById(R.id.tv_attention);

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MyAttention item = getItem(position);
		mImageLoader.displayImage(item.getTeach_pic(), holder.iv_pic,default_pic);
		holder.tv_name.setText(item.getNick_name());
		holder.tv_tinfo.setText(teacherInfo(item));
		holder.tv_tips.setText(item.getTips());
		// Example: target_num 8 shows attention_text + "8".
		holder.tv_attention.setText(attention_text+item.getTarget_num());
		holder.iv_delete.setVisibility(removeShow);
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HttpForRequest.deleteAttention(item.get_id(), tid, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// Any successful HTTP response removes the entry; the body is not
						// inspected. The list is the same object the caller passed in, so the
						// caller's list shrinks too.
						data.remove(item);
						notifyDataSetChanged();
					}
					
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Utils.LongToast(mContext,"连接服务端失败!");
					}
				});
			}
		});
		
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (!updating) {
					Intent intent = new Intent(mContext,TeacherInfoActivity.class);
					intent.putExtra("teacher_id", item.getTeach_id());
					mContext.startActivity(intent);
				}
			}
		});

		return convertView;
	}
	
	/**
	 * Joins the manyidu string, the satisfaction, the yuandian and qiangda strings, then the grab
	 * count; e.g. satisfaction 98 and count 5 give manyidu + "98" + yuandian + qiangda + "5". The
	 * parameter shadows the data field.
	 */
	private String teacherInfo(MyAttention data){
		StringBuffer str = new StringBuffer(mContext.getResources().getString(R.string.manyidu));
		str.append(data.getSatisfaction());
		str.append(mContext.getResources().getString(R.string.yuandian));
		str.append(mContext.getResources().getString(R.string.qiangda));
		str.append(data.getQiangda_num());
		return str.toString();
	}
	
	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	static class ViewHolder {
		View iv_delete;
		ImageView iv_pic;
		TextView tv_name ;
		TextView tv_tinfo ;
		TextView tv_tips ;
		TextView tv_attention ;
	}
}
