/*
 * Fills a grid of teacher cards with an avatar, two counts, and a follow label, plus a follow icon
 * shown only for teachers not yet followed. Tapping the avatar opens the teacher's info screen
 * with the teacher id as an extra. Tapping the icon sends a follow request with the current user's
 * token. On code 1 it marks the TeacherData as followed and updates that row's views in place. The
 * followed and unfollowed label texts are read from resources once in the constructor and put
 * before the target number.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.teacher.TeacherInfoActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.model.home.TeacherData;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionGVAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = ChatAdapter.class.getSimpleName();

    private List<TeacherData> list;
    private Context mContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions default_pic;
    private String attention_text;
    private String unattention_text;

    public AttentionGVAdapter(List<TeacherData> list, Context mContext) {
	super();
	this.list = list;
	this.mContext = mContext;
	mImageLoader = ImageLoader.getInstance();
	// One options object with the head-portrait drawable is built once and reused for every avatar
	// load.
	default_pic = ImageLoaderUtil.getListOptions(R.drawable.rooms_third_common_head_portrait);
	attention_text = mContext.getResources().getString(R.string.attention_text);
	unattention_text = mContext.getResources().getString(R.string.unattention_text);
    }

    /**
     * Drops the context reference; getView, the click handlers and the toasts all use mContext, so
     * nothing should reach the adapter after this.
     */
    public void clear() {
	mContext = null;
    }

    @Override
    public int getCount() {
	// A null list gives an empty grid; getItem has no such check but is only reached for positions
	// below getCount.
	return list == null ? 0 : list.size();
    }

    @Override
    public TeacherData getItem(int position) {
	return list.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	final ViewHolder hodler;
	if (convertView == null) {
	    hodler = new ViewHolder();
	    convertView = LayoutInflater.from(mContext).inflate(R.layout.teacher_list_item, null);
	    hodler.tv_pic = (ImageView) convertView.findViewById(R.id.tv_pic);
	    hodler.tv_qiangda_num = (TextView) convertView.findViewById(R.id.tv_qiangda_num);
	    hodler.tv_attention = (TextView) convertView.findViewById(R.id.tv_attention);
	    hodler.tv_target_num = (TextView) convertView.findViewById(R.id.tv_target_num);
	    hodler.iv_attention_pic = (ImageView) convertView.findViewById(R.id.iv_attention_pic);
	    convertView.setTag(hodler);
	} else {
	    hodler = (ViewHolder) convertView.getTag();
	}
	final TeacherData teacher = getItem(position);
	mImageLoader.displayImage(teacher.getPic(), hodler.tv_pic, default_pic);
	hodler.tv_qiangda_num.setText(teacher.getQiangda_num());
	hodler.tv_attention.setText(teacher.getSatisfaction());

	// The followed flag decides both the label prefix and the icon's visibility; the success
	// callback below repeats the followed branch, so the two must stay in step.
	if (teacher.getIsAttention()) {
	    hodler.tv_target_num.setText(attention_text + teacher.getTarget_num());
	    hodler.iv_attention_pic.setVisibility(View.GONE);
	} else {
	    hodler.tv_target_num.setText(unattention_text + teacher.getTarget_num());
	    hodler.iv_attention_pic.setVisibility(View.VISIBLE);
	}

	hodler.tv_pic.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		Intent intent = new Intent(mContext, TeacherInfoActivity.class);
		// The extra key "teacher_id" carries getTeach_id.
		intent.putExtra("teacher_id", teacher.getTeach_id());
		mContext.startActivity(intent);
	    }
	});
	hodler.iv_attention_pic.setOnClickListener(new OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// Login is checked at tap time through the stored user info; if it is null a toast shows
		// and no request is sent.
		SaveBaseUserInfo userinfo = AnchorApplication.getInstance().getUserInfo();
		if (userinfo != null) {
		    HttpForRequest.attention_user(userinfo.getAccess_token(), teacher.getTeach_id(), new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
			    try {
				JSONObject obj = new JSONObject(responseInfo.result);
				int code = obj.getInt("code");
				// The model is updated first so a later rebind shows the followed state, and the
				// holder is updated directly so the change shows without notifyDataSetChanged.
				// Other codes and JSON errors leave the row unchanged with no message.
				if (code == 1) {
				    teacher.setIsAttention(true);
				    hodler.tv_target_num.setText(attention_text + teacher.getTarget_num());
				    hodler.iv_attention_pic.setVisibility(View.GONE);
				    Utils.LongToast(mContext, "关注成功!");
				}
			    } catch (JSONException e) {
				e.printStackTrace();
			    }

			}

			@Override
			public void onFailure(HttpException exception, String arg1) {
			    Utils.LongToast(mContext, "连接服务端失败!");
			}
		    });
		} else {
		    Utils.LongToast(mContext, "您还没有登录!");
		}

	    }
	});
	return convertView;
    }

    /**
     * Caches the row's five views in its tag so recycled rows skip findViewById.
     */
    class ViewHolder {
	ImageView tv_pic;
	TextView tv_qiangda_num;
	TextView tv_attention;
	TextView tv_target_num;
	ImageView iv_attention_pic;
    }
}
