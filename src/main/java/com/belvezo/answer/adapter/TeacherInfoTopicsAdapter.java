/*
 * Shows a teacher's Topics in rows inflated from teacher_info_topic_list_item, reusing each row's
 * views through a tagged ViewHolder. Each bind loads the picture, sets the content, and formats
 * the tips with TipToStringUtils.topicToString2. Tapping a row opens that topic's chat through
 * ActivityUtils.toChat. The divider is hidden only on the last row of a list with at least two
 * rows.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.model.home.Topics;
import com.belvezo.answer.utils.ActivityUtils;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.TipToStringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TeacherInfoTopicsAdapter extends BaseAdapter {
	private Context mContext;

	private ImageLoader mImageLoader;
	private List<Topics> list;
	private DisplayImageOptions default_pic ;

	public TeacherInfoTopicsAdapter(List<Topics> list, Context mContext) {
		super();
		this.list = list;
		this.mContext = mContext;
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
	}

	@Override
	public int getCount() {
		// The list is used without a null check, so the constructor must receive a non-null list.
		return list.size();
	}

	@Override
	public Topics getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler;
		if(convertView==null){
				hodler=new ViewHodler();
				convertView=LayoutInflater.from(mContext).inflate(R.layout.teacher_info_topic_list_item, null);
				hodler.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
				hodler.tv_sf_content = (TextView) convertView.findViewById(R.id.tv_sf_content);
				hodler.tv_sf_tips = (TextView) convertView.findViewById(R.id.tv_sf_tips);
				convertView.setTag(hodler);
		}else {
			hodler = (ViewHodler) convertView.getTag();
		}
		final Topics topic = getItem(position);
		mImageLoader.displayImage(topic.getPic(), hodler.iv_pic,default_pic);
		hodler.tv_sf_content.setText(topic.getContent());
		hodler.tv_sf_tips.setText(TipToStringUtils.topicToString2(topic.getTips()));
		
		// Replaced on each bind so a recycled row opens the topic it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityUtils.toChat(mContext, topic.get_id());
			}
		});
		// Example: with 3 rows position 2 hides the divider; a single row keeps it because
		// position > 0 fails. The else branch restores a divider hidden on a recycled row.
		if (position>0 && position+1==getCount()) {
			convertView.findViewById(R.id.line).setVisibility(View.GONE);
		}else {
			convertView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		}

		return convertView;
	}
	class ViewHodler {
		ImageView iv_pic ;
		TextView tv_sf_content ;
		TextView tv_sf_tips ;
	}
}
