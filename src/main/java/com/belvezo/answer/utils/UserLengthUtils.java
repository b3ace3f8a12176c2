/*
 * Checks user name and password lengths, showing a long toast and returning false when a length is
 * out of range.
 */
package com.belvezo.answer.utils;

import android.content.Context;

public class UserLengthUtils {
	public static boolean checkUserName(String userName,Context mContext) {
		boolean flag = true;
		// The length comes from StringLengthUtils, not String.length, and must be 1 to 8.
		int nameLen = StringLengthUtils.length(userName);
		if (nameLen < 1 || nameLen > 8) {
			Utils.LongToast(mContext, "用户名为1-8位字符,请重新输入！");
			flag = false;
		}
		return flag;
	}

	public static boolean checkPsw(String psw,Context mContext) {
		boolean flag = true;
		// Must be 6 to 20 characters; a null password throws.
		int passwordLen = psw.length();
		if (passwordLen < 6 || passwordLen > 20) {
			Utils.LongToast(mContext, "密码为6-20位,请重新输入！");
			flag = false;
		}
		return flag;
	}
}
