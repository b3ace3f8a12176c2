/*
 * Dialog that lists up to five phone numbers and opens the dialer for the one tapped. initView
 * hides every row and then reveals one row per list entry, or a single placeholder row when the
 * list is empty. tel compares the tapped text with that placeholder before building a tel: URI,
 * and show(List) lets one dialog instance be reused with a new list.
 */
package com.belvezo.answer.student.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;

import java.util.List;

public class TelDialog extends BaseUpDialog {
	@BindView(R.id.rv_tel_phone1)
	RelativeLayout rv_tel_phone1;
	@BindView(R.id.tv_tel_phone1)
	TextView tv_tel_phone1;
	@BindView(R.id.rv_tel_phone2)
	RelativeLayout rv_tel_phone2;
	@BindView(R.id.tv_tel_phone2)
	TextView tv_tel_phone2;
	@BindView(R.id.rv_tel_phone3)
	RelativeLayout rv_tel_phone3;
	@BindView(R.id.tv_tel_phone3)
	TextView tv_tel_phone3;
	@BindView(R.id.rv_tel_phone4)
	RelativeLayout rv_tel_phone4;
	@BindView(R.id.tv_tel_phone4)
	TextView tv_tel_phone4;
	@BindView(R.id.rv_tel_phone5)
	RelativeLayout rv_tel_phone5;
	@BindView(R.id.tv_tel_phone5)
	TextView tv_tel_phone5;
	@BindView(R.id.tv_tel_cencel)
	TextView tv_tel_cencel;
	/**
	 * Used both for string lookup and, cast to Activity, to start the dialer, so it must be an
	 * Activity.
	 */
	private Context mContext;
	/**
	 * Read by initView; only the first five entries are shown, and a null list fails at size().
	 */
	private List<String> telList;

	public TelDialog(Context context,List<String> telList) {
		super(context);
		mContext = context;
		this.telList=telList;
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.dialog_tel);
	}

	@Override
	protected void initView() {
		// Resetting every row first matters when show(List) reruns this with a shorter list: after
		// 4 numbers and then 2, rows 3 and 4 would otherwise stay visible.
		rv_tel_phone1.setVisibility(View.GONE);
		rv_tel_phone2.setVisibility(View.GONE);
		rv_tel_phone3.setVisibility(View.GONE);
		rv_tel_phone4.setVisibility(View.GONE);
		rv_tel_phone5.setVisibility(View.GONE);
		int count=telList.size();
		if(count==0){
			rv_tel_phone1.setVisibility(View.VISIBLE);
			tv_tel_phone1.setText(mContext.getString(R.string.xiaoqu_tel_null));
		}else{
			if(count>=1){
				rv_tel_phone1.setVisibility(View.VISIBLE);
				tv_tel_phone1.setText(telList.get(0));
			}
			if(count>=2){
				rv_tel_phone2.setVisibility(View.VISIBLE);
				tv_tel_phone2.setText(telList.get(1));
			}
			if(count>=3){
				rv_tel_phone3.setVisibility(View.VISIBLE);
				tv_tel_phone3.setText(telList.get(2));
			}
			if(count>=4){
				rv_tel_phone4.setVisibility(View.VISIBLE);
				tv_tel_phone4.setText(telList.get(3));
			}
			if(count>=5){
				rv_tel_phone5.setVisibility(View.VISIBLE);
				tv_tel_phone5.setText(telList.get(4));
			}
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initEvent() {

	}

	@OnClick(R.id.tv_tel_cencel)
	public void cencel(){
		dismiss();
	}
	@OnClick({R.id.tv_tel_phone1,R.id.tv_tel_phone2,R.id.tv_tel_phone3,R.id.tv_tel_phone4,R.id.tv_tel_phone5})
	public void tel(TextView tv){
		// The placeholder row holds a message rather than a number, so tapping it only dismisses;
		// ACTION_DIAL fills in the dialer without placing the call.
		if(!tv.getText().toString().equals(mContext.getString(R.string.xiaoqu_tel_null))) {
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv.getText().toString().trim()));
			((Activity) mContext).startActivity(intent);
		}
		dismiss();
	}

	public void show(List<String> telList){
		this.telList=telList;
		// views are only bound once the layout has been loaded
		if(tv_tel_phone1!=null) {
			initView();
		}
		// On a first show the views are still unbound, so only the list is replaced before
		// showing.
		super.show();
	}
}
