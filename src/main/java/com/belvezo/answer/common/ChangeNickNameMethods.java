/*
 * Validates a requested nickname, checks it against the application's sensitive-word list and then
 * sends the change request, reporting each outcome with a toast. Callers start at
 * beforeChangeNickName, which hands over to getSensitivewords, which calls changeNickname only
 * when no word matched. A reply with code 1 writes the new name into the application's cached user
 * info. It also sends a broadcast when TAG is "ChangeNickNameActivity".
 */
package com.belvezo.answer.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.business.Business;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

public class ChangeNickNameMethods {
	private Context mContext;
	private String TAG;
	private String access_token;
	private String afterNickName;
	private String nickname;
	private Business business = new Business();
	private boolean isSensitiveFrag = false;//是否匹配到敏感词
	/**
	 * nickName is the requested name, kept in afterNickName. nickname is the current name, used
	 * only to reject an unchanged value.
	 */
	public ChangeNickNameMethods(Context context,String nickName,String access_token,String nickname,String TAG) {
		this.access_token = access_token;
		this.mContext = context;
		this.afterNickName = nickName;
		this.nickname = nickname;
		this.TAG = TAG;
	}
	public void beforeChangeNickName(){
		if(TextUtils.isEmpty(afterNickName)){
			Utils.LongToast(mContext, mContext.getString(R.string.pleasewriteall));
			return;
		}
		// Length counts UTF-16 chars: a 1-char name is rejected, while 2 to 18 chars pass.
		if(afterNickName.length()<2 || afterNickName.length()>18){
			Utils.LongToast(mContext, "昵称为2-18位，请重新输入！");
			return;
		}
		if(afterNickName.equals(nickname)){
			Utils.LongToast(mContext, "与原昵称相同，请重新输入！");
			return;
		}
		
		String type = "0";
		
		getSensitivewords(type);
		
	}
	/**
	 * 改变昵称
	 */
	public void changeNickname(){
		HttpForRequest.changeNickName(afterNickName, access_token, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Utils.LongToast(mContext, mContext.getString(R.string.gethttpfailed));
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseinfo) {
				String result = responseinfo.result;
				Utils.System("返回的数据"+result);
				// If the reply cannot be parsed, the state is 0, which takes the "修改失败" branch.
				int state = business.checkstate(result);
				if(state == 1){
					Utils.LongToast(mContext, "修改成功！");
					// The cached user info is updated so later reads of the profile see the new
					// name without another request.
					SaveBaseUserInfo userInfo = AnchorApplication.getInstance().getUserInfo();
					userInfo.setNick_name(afterNickName);
					AnchorApplication.getInstance().setUserInfo(userInfo);
					if(TAG.equals("ChangeNickNameActivity")){
						Intent intent = new Intent("com.zhonglian.changerNickName_Ok");
						AnchorApplication.getInstance().sendBroadcast(intent);
					}
				}else if(state == 30419){
					Utils.LongToast(mContext,"access_token错误！");
				}else if(state <=20000 || state >= 30000){
					if(state == 30306){
						Utils.LongToast(mContext,"用户名重复！");
					}else if(state == 30312){
						Utils.LongToast(mContext,"用户名不存在！");
					}else if(state == 30307){
						Utils.LongToast(mContext,"昵称重复！");
					}else {
						Utils.LongToast(mContext,"修改失败，请重新修改！");
					}
				}else {
					Utils.LongToast(mContext,"网络异常，请稍后重试！");
				}
			}

		});
	
	}
	/**
	 * 敏感词检测，未匹配到时修改昵称
	 * @param data
	 */
	public void getSensitivewords(String data){
		isSensitiveFrag = false;
		String fistwords = null;
		// Element 0 of the list holds space-separated words and each later element is one word.
		// The loop leaves fistwords as element 0, or null for an empty list.
		ArrayList<String> wordslist = AnchorApplication.getInstance().getWordslist();
		for (int i = 0; i < wordslist.size(); i++) {
			fistwords = wordslist.get(0);
			Utils.System("----第一" + fistwords);
		}
		
		StringBuffer stringBuffer = new StringBuffer();
		// A null fistwords becomes an empty array, so the first pass checks nothing.
		String[] fistword = fistwords == null ? new String[0] : fistwords.split(" ");
		for (int i = 0; i < fistword.length; i++) {
			// Matching is by substring: a word "ab" rejects the name "xaby".
			if (afterNickName.indexOf(fistword[i]) > -1) {//查询关键字所在的位置，大于-1时查询到则停止循环
				Utils.LongToast(mContext,"昵称不合法，请重新修改！");
				isSensitiveFrag = true;
			}else{
				isSensitiveFrag = false;
			}
			
			if (isSensitiveFrag) {
				Utils.showLog(TAG , "1----跳出循环");
				break;
			}
			Utils.System("----第二"+isSensitiveFrag);
		}
		
		// Starts at index 1 because element 0 was handled above. The pass is skipped when the
		// first pass already matched.
		for (int i = 1; !isSensitiveFrag && i < wordslist.size(); i++) {
			if (afterNickName.indexOf(wordslist.get(i)) > -1) {
				Utils.LongToast(mContext,"昵称不合法，请重新修改！");
				isSensitiveFrag = true;
			}else{
				isSensitiveFrag = false;
			}
			
			if (isSensitiveFrag) {
				Utils.showLog(TAG,"2----跳出循环");
				break;
			}
			Utils.showLog(TAG,"三 ----"+isSensitiveFrag);
		}
		// The request is sent only when neither pass matched. A rejected name has already shown
		// one toast.
		if(!isSensitiveFrag){
			changeNickname();
		}
	}
}
