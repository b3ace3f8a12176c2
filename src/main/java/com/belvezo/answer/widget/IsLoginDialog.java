/*
 * Shows a login prompt with text supplied by the caller. The confirm button opens LoginActivity
 * and closes the dialog, while the cancel button or a touch outside only closes it.
 */
package com.belvezo.answer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.login.LoginActivity;

public class IsLoginDialog extends Dialog {
	
	private Context mContext;
	private String text;

	public IsLoginDialog(Context context,String text) {
		super(context, R.style.Dialog);
		mContext = context;
		this.text = text;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the islogin_dialog_ok, islogin_dialog_cancel and login_text
		// views, or the lookups below return null and setText throws.
		setContentView(R.layout.dialog_islogin);
		
		TextView btn_confir = (TextView) findViewById(R.id.islogin_dialog_ok);
		TextView btn_cancel = (TextView) findViewById(R.id.islogin_dialog_cancel);
		TextView login_text =(TextView) findViewById(R.id.login_text);
		login_text.setText(text);
		btn_confir.setOnClickListener(onClickListener);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IsLoginDialog.this.dismiss();
			}
		});
		btn_confir.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts the login screen from the context passed to the constructor, not from the
				// dialog.
				Intent i =new Intent(mContext,LoginActivity.class);
				mContext.startActivity(i);
				IsLoginDialog.this.dismiss();
			}
		});
		
		this.setCanceledOnTouchOutside(true);
	}

	View.OnClickListener onClickListener;
}
