/*
 * Checks whether a user is signed in by testing the application's cached user info, and shows a
 * prompt dialog when there is none.
 */
package com.belvezo.answer.common;

import android.content.Context;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.widget.IsLoginDialog;

/**
 * 检测是否登录
 */
public class CheckIsLogin {
	
	public static boolean checkLogin(Context context){
		if (null == AnchorApplication.getInstance().getUserInfo()) {
			IsLoginDialog login_Dialog = new IsLoginDialog(context, context.getResources().getString(R.string.dialog_islogin_tip));
			login_Dialog.show();
			
			// true means no user info was found, and the dialog is already showing.
			return true;
		}
		
		return false;
	}
	
	/**
	 * 检测为空（用于没有更多功用的提示窗口）
	 */
	public static IsLoginDialog checkLogin2(Context context){
			// Returns the dialog without showing it; the caller must call show().
			IsLoginDialog login_Dialog = new IsLoginDialog(context, context.getResources().getString(R.string.dialog_islogin_tip2));
			return login_Dialog;
	}
}
