/*
 * Binds a list of TeacherData to rows inflated from home_teacher_list_item, keeping each row's
 * views in a ViewHolder stored as the row's tag so recycled rows skip the lookups. Each bind fills
 * the picture, the grab count, the satisfaction text and the target count, and picks the count
 * prefix and the follow icon's visibility from the teacher's follow flag. Tapping the picture
 * opens TeacherInfoActivity with the teacher id. Tapping the icon sends a follow request, and
 * tapping the count while followed sends an unfollow request. On a code of 1 the callbacks change
 * the TeacherData in place and write straight into the captured holder, with no
 * notifyDataSetChanged. Every inflate, Intent and toast reads the shared mContext field.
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

public class HomeTeacherListAdapter extends BaseAdapter {
	private static final String TAG = ChatAdapter.class.getSimpleName();
	private Context mContext;

	private ImageLoader mImageLoader;
	private List<TeacherData> list;
	/**
	 * Display options are built once from the logo drawable and shared by every row's image load.
	 */
	private DisplayImageOptions default_pic ;
	/**
	 * Read once in the constructor; one of the two is prefixed to the target count, chosen by the
	 * follow flag on each bind and on each successful request.
	 */
	private String attention_text,unattention_text;

	public HomeTeacherListAdapter(List<TeacherData> list, Context mContext) {
		super();
		this.list = list;
		this.mContext = mContext;
		mImageLoader = ImageLoader.getInstance();
		default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
		attention_text = mContext.getResources().getString(R.string.attention_text);
		unattention_text = mContext.getResources().getString(R.string.unattention_text);
	}
	
	/**
	 * Only drops the context reference; listeners created earlier read mContext when clicked, so
	 * they see the null once this has run.
	 */
	public void clear(){
		mContext = null;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getItem is never asked for a position.
		return list == null?0:list.size();
	}

	@Override
	public TeacherData getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than identifying a
		// teacher.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hodler;
		if(convertView==null){
			hodler=new ViewHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.home_teacher_list_item, null);
			hodler.tv_pic = (ImageView) convertView.findViewById(R.id.tv_pic);
			hodler.tv_qiangda_num = (TextView) convertView.findViewById(R.id.tv_qiangda_num);
			hodler.tv_attention = (TextView) convertView.findViewById(R.id.tv_attention);
			hodler.tv_target_num = (TextView) convertView.findViewById(R.id.tv_target_num);
			hodler.iv_attention_pic = convertView.findViewById(R.id.iv_attention_pic);
			
			convertView.setTag(hodler);
		}else {
			hodler = (ViewHolder) convertView.getTag();
		}
		// Captured as final so the listeners below act on this row's teacher; they are replaced on
		// every bind, so a recycled row always acts on the item it currently shows.
		final TeacherData teacher = getItem(position);
		mImageLoader.displayImage(teacher.getPic(), hodler.tv_pic,default_pic);
		hodler.tv_qiangda_num.setText(String.valueOf(teacher.getQiangda_num()));
		hodler.tv_attention.setText(teacher.getSatisfaction());
		// Example: followed with target_num 12 shows attention_text + "12" and hides the icon; not
		// followed shows unattention_text + "12" and shows the icon, so the icon is only clickable
		// for teachers not yet followed.
		if (teacher.getIsAttention()) {
			hodler.tv_target_num.setText(attention_text+teacher.getTarget_num());
			hodler.iv_attention_pic.setVisibility(View.GONE);
		}else {
			hodler.tv_target_num.setText(unattention_text+teacher.getTarget_num());
			hodler.iv_attention_pic.setVisibility(View.VISIBLE);
		}
			
		hodler.tv_pic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mContext,TeacherInfoActivity.class);
				intent.putExtra("teacher_id", teacher.getTeach_id());
				mContext.startActivity(intent);
			}
		});
		
		// A final copy of the holder lets the asynchronous callbacks reach this row's views.
		final ViewHolder holder = hodler;
		hodler.iv_attention_pic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without user info no request is sent and only the not-logged-in toast appears.
				SaveBaseUserInfo userinfo = AnchorApplication.getInstance().getUserInfo();
				if (userinfo != null) {
					HttpForRequest.attention_user(userinfo.getAccess_token(), teacher.getTeach_id(), new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							try {
								// Only a body whose "code" is 1 changes anything; any other code
								// is ignored silently, and a body that is not JSON, or has no
								// integer "code", is only printed.
								JSONObject js = new JSONObject(arg0.result);
								int code = js.getInt("code");
								if (code == 1) {
									// Mutating the shared TeacherData makes later binds of this
									// position agree with the screen; e.g. 12 becomes 13 and the
									// text becomes attention_text + "13".
									teacher.setIsAttention(true);
									teacher.setTarget_num(teacher.getTarget_num()+1);
									holder.tv_target_num.setText(attention_text+teacher.getTarget_num());
									holder.iv_attention_pic.setVisibility(View.GONE);
									Utils.LongToast(mContext,"关注成功!");
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							// A transport failure only shows a toast; the flag and count stay as
							// they were.
							Utils.LongToast(mContext,"连接服务端失败!");
						}
					});
				}else {
					Utils.LongToast(mContext,"您还没有登录!");
				}
			}
		});
		//点击取消关注
		hodler.tv_target_num.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				// When the teacher is not followed the click does nothing, since following goes
				// through the icon.
				if (teacher.getIsAttention()) {
					// Login is checked through isLogin here, whereas the follow path checks the
					// user info for null.
					if (!AnchorApplication.getInstance().isLogin()) {
						Utils.LongToast(mContext,"您还没有登录!");
					}else {
						String tId = AnchorApplication.getInstance().getUserInfo().getAccess_token();
						HttpForRequest.unattention_user(tId, teacher.getTeach_id(), new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								// Only code 1 in the body reverses the follow, e.g. 13 becomes 12.
								try {
									if (new JSONObject(arg0.result).getInt("code") == 1) {
										teacher.setIsAttention(false);
										teacher.setTarget_num(teacher.getTarget_num()-1);
										holder.tv_target_num.setText(unattention_text+teacher.getTarget_num());
										holder.iv_attention_pic.setVisibility(View.VISIBLE);
										Utils.LongToast(mContext,"已取消关注!");
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							@Override
							public void onFailure(HttpException arg0, String arg1) {
								Utils.LongToast(mContext,"连接服务端失败!");
							}
						});
					}
				}
			}
		});

		return convertView;
	}
	/**
	 * Per-row cache of child views; iv_attention_pic is held as a plain View because only its
	 * visibility and click listener are used.
	 */
	class ViewHolder {
		ImageView tv_pic ;
		TextView tv_qiangda_num ;
		TextView tv_attention ;
		TextView tv_target_num ;
		View iv_attention_pic;
	}
}
