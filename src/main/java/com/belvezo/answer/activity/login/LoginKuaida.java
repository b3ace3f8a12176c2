/*
 * Shows the activity_login_kuaida layout without a title bar; requestWindowFeature runs before
 * setContentView, as the platform requires.
 */
package com.belvezo.answer.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.belvezo.answer.AppResources.LayoutId;

public class LoginKuaida extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutId.activity_login_kuaida);
	}
	
}
