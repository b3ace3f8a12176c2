/*
 * Receives the per-frame explicit broadcast from LoveAnchorService and passes its MessageBase,
 * possibly null, to MsgManager.
 */
package com.belvezo.answer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.model.MessageBase;

public class MsgReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent i) {

		MessageBase parseMessage = (MessageBase) i
				.getSerializableExtra("parseMessage");

		MsgManager.getInstance().displayMsg(parseMessage);
	}

}
