/*
 * Wallet hub screen. onCreate inflates the layout, wires each click target to this activity's
 * onClick, then starts a WalletInfoLoader built with this activity. onClick routes each tapped
 * view id to another screen, a placeholder toast, or finish.
 */
package com.belvezo.answer.student.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.activity.tixian.FanXianActivity;

import java.util.HashMap;

public class Activity_Qianbao extends Activity implements View.OnClickListener {
	TextView balanceView;
	TextView cashbackView, couponView;
	/**
	 * Built during field initialization, before onCreate runs, from the current access token. If
	 * getUserInfo() returned null, construction would throw NullPointerException.
	 */
	String walletUrl = "https://api.wallet-service.example/wallet/walletinfo/" + AnchorApplication.getInstance().getUserInfo().getAccess_token();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_qiandao);
		initViews();
        loadWalletInfo();
	}

	private void initViews() {
        balanceView = (TextView) findViewById(R.id.yue1);
        cashbackView = (TextView) findViewById(R.id.fx);
		couponView = (TextView) findViewById(R.id.yhq);
		findViewById(R.id.yue).setOnClickListener(this);
		findViewById(R.id.touzi).setOnClickListener(this);
		findViewById(R.id.caiwu).setOnClickListener(this);
		findViewById(R.id.qiuzhi).setOnClickListener(this);
		findViewById(R.id.tv_left).setOnClickListener(this);
		findViewById(R.id.fanxian).setOnClickListener(this);
		// The coupon text and its enclosing layout both open YouHuiQuanActivity, so either target
		// gives the same result.
		findViewById(R.id.yhq).setOnClickListener(this);
		findViewById(R.id.yhq_layout).setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.tv_common_bar_title_name);
		title.setText("钱包");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("商品类型", "休闲食品");
	}

	@Override
	public void onClick(View v) {
		// Separate ifs rather than else-if; a view has one id, so at most one branch runs per
		// click.
		if (v.getId() == R.id.yue) {
			startActivity(new Intent(this, Activity_wallet.class));
		}
		if (v.getId() == R.id.tv_left) {
			this.finish();
		}
		if (v.getId() == R.id.caiwu) {
			// The caiwu, touzi and qiuzhi entries share this placeholder toast instead of
			// navigating anywhere.
			Toast.makeText(this, "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
		}
		if (v.getId() == R.id.touzi) {
			Toast.makeText(this, "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
		}
		if (v.getId() == R.id.qiuzhi) {
			Toast.makeText(this, "开发中，敬请期待！", Toast.LENGTH_SHORT).show();
		}
		if (v.getId() == R.id.yhq) {
			startActivity(new Intent(this, YouHuiQuanActivity.class));
		}
		if (v.getId() == R.id.yhq_layout) {
			startActivity(new Intent(this, YouHuiQuanActivity.class));
		}
		// The label is grayed before leaving, so it is still gray when the user returns while this
		// activity instance lives.
		if (v.getId() == R.id.fanxian) {
			((TextView) findViewById(R.id.text_fx)).setTextColor(getResources().getColor(R.color.gray));
			startActivity(new Intent(this, FanXianActivity.class));

		}
	}

    /**
     * Hands loading to WalletInfoLoader with this activity as its argument; called from onCreate
     * after the views are bound.
     */
    public void loadWalletInfo() {
		new WalletInfoLoader(this).start();
	}

}
