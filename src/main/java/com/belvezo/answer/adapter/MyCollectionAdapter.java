/*
 * Lists the user's collected topics with an edit mode for removing them. update and unUpdate
 * toggle the delete icon's visibility and the removing flag, then call notifyDataSetChanged so
 * rows rebind. A delete click sends deleteCollection with the entry id and the token, and success
 * drops the entry from the shared list. Outside edit mode, a row click starts the activity class
 * given to the constructor with the topic id. tipsContext builds each row's industry and keyword
 * line.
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
import com.belvezo.answer.model.collection.MyCollection;
import com.belvezo.answer.model.home.Tip;
import com.belvezo.answer.model.home.Topics;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
	/**
	 * Label, bullet and separator texts that tipsContext assembles into the tips line.
	 */
	private static final String INDEUSTRY_TEXT = "行业：";
	private static final String TIPS_TEXT = " ● 关键词：";
	private static final String TIPS_TEXT_DIAN = "、";
	private static final String DIAN = " ● ";
	
	private List<MyCollection> data;
	private Context mContext;
	private ImageLoader mImageLoader;
	private DisplayImageOptions default_pic ;
	/**
	 * The activity started by a row click, supplied by the caller and given the "topic_id" extra.
	 */
	private Class chatClass;
	private String tid;
	private int removeShow = View.GONE;
	private boolean removing = false;
	public MyCollectionAdapter(List<MyCollection> data ,Context context,Class chatClass) {
		super();
		this.data=data;
		this.mContext = context;
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
		// Read once; user info must exist when the adapter is built, and every delete reuses this
		// token.
		tid = AnchorApplication.getInstance().getUserInfo().getAccess_token();
		this.chatClass = chatClass;
	}
	public void update(){
		removeShow = View.VISIBLE;
		removing = true;
		notifyDataSetChanged();
	}
	
	public void unUpdate(){
		removeShow = View.GONE;
		removing = false;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data!=null?data.size():0;
	}

	@Override
	public MyCollection getItem(int position) {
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_collection_item,null);
			holder.iv_delete = convertView.findViewById(R.id.iv_delete);
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_tips = (TextView) convertView.findViewById(R.id.tv_tips);

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final MyCollection item = getItem(position);
		// The topic is dereferenced on the next line, so every entry must carry one, although
		// tipsContext itself tolerates a null topic.
		final Topics topic = item.getTopic();
		mImageLoader.displayImage(topic.getPic(), holder.iv_pic,default_pic);
		holder.tv_content.setText(topic.getContent());
		holder.tv_tips.setText(tipsContext(item));
		holder.iv_delete.setVisibility(removeShow);
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				HttpForRequest.deleteCollection(item.get_id(),tid, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// Removal happens on any successful HTTP response, without reading the
						// body; the caller's list, held by reference, shrinks too.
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
		
		// In edit mode the row listener is removed rather than checked at click time; the
		// notifyDataSetChanged in update and unUpdate rebinds the visible rows, so they pick up
		// the change.
		if (!removing) {
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(mContext ,chatClass);
					intent.putExtra("topic_id", topic.get_id());
					mContext.startActivity(intent);
				}
			});
		} else {
			convertView.setOnClickListener(null);
		}

		return convertView;
	}
	
	/**
	 * Example: industry "Finance" with tips A, B, C gives INDEUSTRY_TEXT + "Finance" + TIPS_TEXT +
	 * "A、B、C"; with no tips only the industry part; with a null topic only INDEUSTRY_TEXT.
	 */
	private String tipsContext(MyCollection collection){
		Topics topic = collection.getTopic();
		StringBuffer sbf = new StringBuffer(INDEUSTRY_TEXT);
		if(topic!=null){
			sbf.append(topic.getIndustry_name());
			List<Tip> tip = topic.getTips();
			// The keyword label is added only when at least one tip exists, so it never appears
			// without names after it.
			if(tip!=null && tip.size()>0){
				sbf.append(TIPS_TEXT);
				int len = tip.size();
				for(int i = 0 ;i<len;i++){
					sbf.append(tip.get(i).getTip_name());
					//不是最后一个关键词时添加顿号
					if(i!=len-1){
						sbf.append(TIPS_TEXT_DIAN);
					}
				}
			}
		}
		
		return sbf.toString();
	}
	
	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	static class ViewHolder {
		View iv_delete;
		ImageView iv_pic;
		TextView tv_content ;
		TextView tv_tips ;
	}
}
