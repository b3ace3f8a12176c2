/*
 * Hosts three bottom tabs, each running its own activity, built from parallel arrays of activity
 * classes, icons and labels. On each resume with a logged-in user it makes sure the socket is
 * connected and checked. It then refetches the user's base info, copies it into the cached user
 * record and signs in to Easemob chat; if the server reports an expired account it opens login
 * instead. Pressing back asks for confirmation, and confirming clears the ranking preference files
 * and asks AnchorApplication to finish all activities. Session state is shared through the
 * AnchorApplication and StudentApplication singletons.
 */
package com.belvezo.answer.student.activity;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.common.CheckReturnState;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.model.UserInfoResult;
import com.belvezo.answer.model.userinfo.data;
import com.belvezo.answer.student.R;
import com.belvezo.answer.activity.login.LoginActivity;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.service.StudentSocketHelper;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.SharepreferenceUtil;
import com.belvezo.answer.utils.Utils;
import com.belvezo.answer.widget.MyDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Date;
import java.util.Random;

@SuppressLint("ResourceAsColor")
public class MainTabActivity extends TabActivity {
    /**
     * Parallel to mImageViewArray and mTextviewArray: index i of each gives the activity, icon and
     * label of tab i, so the three arrays must be kept the same length and order.
     */
    private Class fragmentArray[] = {HomeActivity.class,
            MyTopicListActivity.class, MyInfoActivity.class};
    private int mImageViewArray[] = {R.drawable.selector_button_live,
            R.drawable.selector_button_topic, R.drawable.selector_button_my};
    /**
     * Tab labels, which are also the tab tags passed to newTabSpec and the strings textColChange
     * compares against.
     */
    private String mTextviewArray[] = {"首页", "问题", "我的"};
    private boolean right_isOpne;
    private TextView tv_nickname, tv_balance;
    private Context mContext;
    private SharepreferenceUtil sp;
    private boolean first_flag = true;
    private RelativeLayout right_fragment_rl_super,right_fragment_rl_all,
            right_fragment_rl_star, right_fragment_rl_tai, right_fragment_rl_newstar, right_fragment_rl_hugestar;
    private TextView right_fragment_iv_super_num, right_fragment_iv_star_num,right_fragment_iv_all_num,
            right_fragment_iv_tai_num, right_fragment_iv_newstar_num, right_fragment_iv__hugestar_num;
    private long coin_count;

    private RelativeLayout left_fragment_rl_market, left_fragment_rl_recharge,
            left_fragment_rl_settings;
    private ImageView left_fragment_iv_touxiang;
    private TextView left_fragment_tv_balance, left_fragment_tv_login;
    private ImageView message_iv_seting_tip;
    private double localversion;
    private double serverVersion;
    private Intent service;
    private LayoutInflater layoutInflater;
    private TabHost mTabHost;
    private int tabid;
    private View rightView, leftView;
    private Button v_bestudent;
    /**
     * Time of the last refresh in setTypesum; null until it first runs.
     */
    private Date date;
    private SaveBaseUserInfo info;
    /**
     * Names of the twelve preference files wiped by clear() when the user confirms exit.
     */
    private String[] rank = {"star_day", "star_week", "star_month",
            "star_total", "user_day", "user_week", "user_month", "user_total",
            "feather_day", "feather_week", "feather_month", "feather_total"};

	/**
	 * Registers this activity with AnchorApplication before building the tabs, so finishAll can
	 * close it later.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_layout);
        mContext = this;
		AnchorApplication.getInstance().InitUpdateMode(this);
		AnchorApplication.getInstance().addAct(this);

        showTab();
        sp = new SharepreferenceUtil(mContext, "setingInfo",
                Context.MODE_APPEND);
        // With no logged-in user, the display and notification switches in the "setingInfo"
        // preferences are reset to their defaults, and commit persists them.
        if (AnchorApplication.getInstance().getUserInfo() == null) {

            sp.put("vip_hiding", false);
            sp.put("broadcast_switcher", true);
            sp.put("enter_message_switcher", true);
            sp.put("live_notify", true);
            sp.put("gift_switcher", true);
            sp.commit();
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(AnchorApplication.getInstance().getUserInfo()!=null){

			//如果没有链接过，链接websocket
			if(!StudentApplication.getInstance().isConected()){
				StudentApplication.getInstance().setConected(true);
				StudentSocketHelper sh=new StudentSocketHelper();
				sh.Connect(MainTabActivity.this,StudentApplication.getInstance().getUserInfo().getAccess_token());
			}
			//检查并重连socket
			StudentApplication.getInstance().GetSocketHelper().SocketCheck(MainTabActivity.this, StudentApplication.getInstance().getUserInfo().getAccess_token());
			// Caches the token and credentials in fields; only access_token is used in the request
			// below.
			info = AnchorApplication.getInstance().getUserInfo();
            access_token = info.getAccess_token();
            user = info.getUsername();
            pwd = info.getPassword();
			// The callbacks run after onResume returns, so they read the user record again instead
			// of relying on the local info.
			HttpForRequest.getBaseInfo(access_token,
					new RequestCallBack<String>() {

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					Utils.ShortToast(mContext,
							getString(R.string.gethttpfailed));
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {


					String response = arg0.result.toString();
					UserInfoResult result = new Gson().fromJson(response,
							UserInfoResult.class);
					Utils.System("个人信息-------------" + result);
					// Code 1 is success: the returned id, picture, VIP flag, ac value and nickname
					// overwrite the cached user record, and the record is stored back.
					if (result.getCode() == 1) {
						data user_info = result.getData();
						nickname = user_info.getNick_name();
                        SaveBaseUserInfo userInfo = AnchorApplication.getInstance().getUserInfo();
                        userInfo.set_id(user_info.get_id());
                        userInfo.setPic(user_info.getPic());
                        userInfo.setVip(user_info.getVip());
                        userInfo.setAc(user_info.getAc());
                        userInfo.setNick_name(user_info.getNick_name());
                        AnchorApplication.getInstance().setUserInfo(userInfo);
                        // Signs in to Easemob chat with the user id as the username and the ac
                        // value from the server as the password; the three callbacks only log the
                        // outcome.
                        EMChatManager.getInstance().login(String.valueOf(user_info.get_id()),
                                user_info.getAc(), new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                Utils.showLog("huanxin", "login success");
                            }

                            @Override
                            public void onProgress(int i, String s) {
                                Utils.showLog("huanxin", "progress " + s);
                            }

                            @Override
                            public void onError(int i, String s) {
                                Utils.showLog("huanxin", "error code:" + i + " message: " + s);
                            }
                        });
                    } else if (result.getCode() == 30405 ||
                            result.getCode() == 30419) {

                        // Codes 30405 and 30419 are handled as an expired session: the cached user
                        // is cleared first, so later checks treat the app as logged out, and the
                        // login screen is opened.
                        AnchorApplication.getInstance().setUserInfo(null);
                        Utils.ShortToast(mContext, "您的账号已经过期，请重新登录");
                        Intent intent = new Intent(mContext,
                                LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Any other code is passed to CheckReturnState for its shared handling.
                        CheckReturnState.check(mContext, result.getCode());
                    }
				}
			});
        }
    }

    public void hideSoftInputView() {

        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides the keyboard only when the window's soft input mode is not already
        // SOFT_INPUT_STATE_HIDDEN and some view has focus, since the focused view supplies the
        // window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
				manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }

    /**
     * Refreshes the count labels at most once per hour. On the first call it only records the
     * time; later calls redraw the labels once an hour or more has passed.
     */
    private void setTypesum() {
        if (date == null) {
            date = new Date();
			int max = 15000;
			int	min = 5000;
			Random random = new Random();
			// nextInt(15000) gives 0 to 14999, and mod 10001 folds this into 0 to 10000, so with
			// the added min each value falls in 5000 to 15000; for example 12000 % 10001 = 1999,
			// giving 6999.
			int  s = random.nextInt(max)%(max-min+1) + min;
			int  t = random.nextInt(max)%(max-min+1) + min;
			int  i = random.nextInt(max)%(max-min+1) + min;
			int  w = random.nextInt(max)%(max-min+1) + min;
			// Same fold with a smaller range: nextInt(5000) gives 0 to 4999, mod 3001 gives 0 to
			// 3000, so v falls in 2000 to 5000.
			int  v = random.nextInt(5000)%(5000-2000+1) + 2000;
        } else {
            long oldtime = date.getTime();
            Date nowDate = new Date();
            long nowtime = nowDate.getTime();
            long time = (nowtime - oldtime);
            // Integer division truncates, so 59 minutes (3,540,000 ms) gives 0 hours and no
            // refresh, while 3,600,000 ms gives 1.
            long hours = time / 60 / 60 / 1000;
            if (hours >= 1) {
                date = nowDate;
				int max = 15000;
				int	min = 5000;
				Random random = new Random();
				int  s = random.nextInt(max)%(max-min+1) + min;
				int  t= random.nextInt(max)%(max-min+1) + min;
				int  i = random.nextInt(max)%(max-min+1) + min;
				int  w = random.nextInt(max)%(max-min+1) + min;
				int  v = random.nextInt(5000)%(5000-2000+1) + 2000;
				right_fragment_iv_super_num.setText(s+"");
				right_fragment_iv__hugestar_num.setText(t+"");
				right_fragment_iv_star_num.setText(i+"");
				right_fragment_iv_newstar_num.setText(w + "");
				right_fragment_iv_tai_num.setText(v+"");
				// The total label shows the sum of the five numbers; the empty string is appended
				// last, so the addition happens first.
				right_fragment_iv_all_num.setText(s+t+i+w+v+"");

            }
        }
    }

    /**
     * Builds one tab for each entry of fragmentArray; the icon and label arrays are indexed with
     * the same i, so they must be at least as long.
     */
    private void showTab() {

		layoutInflater = LayoutInflater.from(this);
		mTabHost = getTabHost();
		mTabHost.setup();
		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			// Each tab's content is an Intent for its activity, so the TabHost starts and embeds
			// that activity when the tab is shown.
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i)).setContent(new Intent(MainTabActivity.this, fragmentArray[i]));
			mTabHost.addTab(tabSpec);
        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Records the selected tab's index rather than the tag string it is passed.
                tabid = mTabHost.getCurrentTab();
            }
        });
    }

    /**
     * Colors the tab whose label equals textcolor one way and every other tab the other way,
     * looking up each tab's text view by index.
     */
    private void textColChange(String textcolor) {
        for (int i = 0; i < mTextviewArray.length; i++) {
            TextView tv_tab = (TextView) mTabHost.getChildAt(i).findViewById(
                    R.id.textview);
            if (textcolor.equals(mTextviewArray[i])) {
                tv_tab.setTextColor(R.color.blue);
            } else {
                tv_tab.setTextColor(R.color.pink);
            }
        }
    }


    /**
     * Fades alpha from 0.1 to 1.0 over 1000 ms, then back, and repeats forever until the animation
     * is cleared.
     */
    public void setAnimation(ImageView imageview) {
        AlphaAnimation aanimation = new AlphaAnimation(0.1f, 1.0f);
        aanimation.setDuration(1000);
        aanimation.setRepeatCount(Animation.INFINITE);
        aanimation.setRepeatMode(Animation.REVERSE);
        imageview.setAnimation(aanimation);
        aanimation.start();
    }


    /**
     * Inflates one indicator view with the icon and label at index, with no parent, so showTab can
     * attach it to the tab.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.fragment_tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(mTextviewArray[index]);
        return view;
    }

    /**
     * Kept as a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    private MyDialog myDialog;
    private String access_token;

    private String nickname;
    private String user;
    private String pwd;

    /**
     * Intercepts back before the tabs' activities see it, so pressing back in any tab shows the
     * exit dialog.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the first down event shows the dialog, so holding back does not stack several
            // dialogs.
            if (event.getRepeatCount() == 0) {
                View v = LayoutInflater.from(this).inflate(
                        R.layout.dialog_all_tip_context, null);
                TextView textView = (TextView) v
                        .findViewById(R.id.textv_content);
                textView.setText(getResources().getString(R.string.exit_context));
                myDialog = new MyDialog(this, v, "确认退出", "继续会答",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                // Clears the ranking preferences before finishing all activities,
                                // so their contents do not outlive the exit.
                                clear();
                                AnchorApplication.getInstance().finishAll();
                                myDialog.dismiss();
                            }
                        });
                myDialog.show();
            }
        }
        // Returns the superclass result, so the key event still goes through normal dispatch after
        // the dialog is shown.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Opens each file named in rank in turn, removes all its entries, and commits the change.
     */
    private void clear() {
        for (int i = 0; i < rank.length; i++) {
            SharepreferenceUtil sp = new SharepreferenceUtil(mContext,
                    rank[i], Context.MODE_APPEND);
            sp.clear();
            sp.commit();
        }

    }

}
