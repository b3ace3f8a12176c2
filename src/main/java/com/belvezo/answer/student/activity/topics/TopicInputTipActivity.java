package com.belvezo.answer.student.activity.topics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belvezo.answer.activity.BaseActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.tips.Industry;
import com.belvezo.answer.model.tips.Tips;
import com.belvezo.answer.model.tips.TipsResult;
import com.belvezo.answer.model.tips.UserIndustry;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.adapter.AddTipAdapter;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class TopicInputTipActivity extends BaseActivity implements View.OnClickListener{

	
	private Context mContext; 
	
	
	private View top_bar;
	
	
	private View view0;//行业1
	
	private View view1;//行业2
	
	private GridView gv_tips0;
	
	private TextView tv_industry_name0;
	
	private GridView gv_tips1;
	
	private TextView tv_industry_name1;
	
	private Industry industry0;
	
	private Industry industry1;
	
	private static UserIndustry userIndustry0;  //行业1提问
	
	private static UserIndustry userIndustry1;//行业2提问
	
	private AddTipAdapter tAdapter0;
	
	private AddTipAdapter tAdapter1;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic_input_tip);
		mContext = this;
		initView();
		initData();
	}
	
	
	private void initView() {
		top_bar = findViewById(R.id.top_bar);
		((TextView)top_bar.findViewById(R.id.tv_common_bar_title_name)).setText(R.string.ac_topic_input_tip_title);
		top_bar.findViewById(R.id.tv_left).setOnClickListener(this);
		Button btn_common_right = (Button) top_bar.findViewById(R.id.btn_common_right);
		btn_common_right.setText(R.string.ac_topic_input_tip_top_right_title);
		btn_common_right.setOnClickListener(this);
		btn_common_right.setVisibility(View.VISIBLE);
		
		view0 = findViewById(R.id.ic0);
		tv_industry_name0 = (TextView)view0.findViewById(R.id.tv_industry_name);
		gv_tips0 = (GridView) view0.findViewById(R.id.gv_tips);
		((TextView)view0.findViewById(R.id.tv_sel_tips)).setText(R.string.tip_ac_selected_msg1);
		
		view1 = findViewById(R.id.ic1);
		tv_industry_name1 = (TextView)view1.findViewById(R.id.tv_industry_name);
		((TextView)view1.findViewById(R.id.tv_sel_tips)).setText(R.string.tip_ac_selected_msg1);
		gv_tips1 = (GridView) view1.findViewById(R.id.gv_tips);
	}
	
	
	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if(R.id.tv_left == vId) {
			finish();
		} else if(R.id.btn_common_right == vId) {
			confirm();
		}
	}
	
	
	private void initData() {
		HttpForRequest.topic_input_tips(AnchorApplication.getInstance().getUserInfo().getAccess_token(), new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String response = responseInfo.result.toString();
				TipsResult result = new Gson().fromJson(response, TipsResult.class);
				if(result.getCode() == 1) {
					Tips data = result.getData();
					if(data != null) {
						industry0 = data.getIndustry0();
						industry1 = data.getIndustry1();
						
						//初始化两个行业的选择用户方案
						if(industry0 == null) {
							industry0 = new Industry();
						}
						if(userIndustry0 == null) {
							userIndustry0 = new UserIndustry();
							userIndustry0.setIndustry_id(industry0.get_id());
						}
						if(industry1 == null) {
							industry1 = new Industry();
						}
						if(userIndustry1 == null) {
							userIndustry1 = new UserIndustry();
							userIndustry1.setIndustry_id(industry1.get_id());
						}
						
						initGridView();
					}
				} else {
					Utils.LongToast(mContext, "返回信息错误!错误码:"+result.getMsg());
				}
			}

			@Override
			public void onFailure(HttpException exception, String msg) {
				Utils.LongToast(mContext, "请求错误!");
			}
		});
	}

	
	private void initGridView() {
		tv_industry_name0.setText(industry0.getIndustry_name());
		tv_industry_name1.setText(industry1.getIndustry_name());
		tAdapter0 = new AddTipAdapter(mContext, R.layout.tips_select_item_gv_item0, industry0.getIndustry_tip(), userIndustry0.getUsers_industry_tip() , userIndustry1.getUsers_industry_tip() , 1);
		gv_tips0.setAdapter(tAdapter0);
		
		tAdapter1 = new AddTipAdapter(mContext, R.layout.tips_select_item_gv_item1, industry1.getIndustry_tip(), userIndustry1.getUsers_industry_tip() , userIndustry0.getUsers_industry_tip() , 1);
		gv_tips1.setAdapter(tAdapter1);
	}
	
	
	private void confirm() {
		if((userIndustry0.getUsers_industry_tip().size() + userIndustry1.getUsers_industry_tip().size()) > 0) {
			Intent intent = new Intent(mContext, TopicInputActivity.class);
			intent.putExtra("upload", true);
			mContext.startActivity(intent);
			finish();
		} else {
			Utils.LongToast(mContext, "请选择标签!");
		}
	}
	

	public static void initUserIndustry() {
		userIndustry0 = null;
		userIndustry1 = null;
	}
	
	public static UserIndustry getUserSelect() {
		UserIndustry industry = null;
		if((userIndustry0 != null) || (userIndustry0 != null)) {
			if((userIndustry0 != null) && (userIndustry0.getUsers_industry_tip() .size() > 0)) {
				industry = userIndustry0;
			} else if((userIndustry1 != null) && (userIndustry1.getUsers_industry_tip() .size() > 0)){
				industry = userIndustry1;
			}
		}
		return industry;
	}
}
