/*
 * Starts and stops AnswerStudentService for the student side, reusing the inherited service
 * Intent. Connect passes the group id, type 0 and access token as extras, and DestroyService marks
 * the application disconnected before stopping the service.
 */
package com.belvezo.answer.student.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belvezo.answer.service.SocketHelper;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.utils.Utils;

public class StudentSocketHelper extends SocketHelper {
	@Override
	public void Connect(Context context, String code) {
		try {
			// The Intent is created once and reused, so each call overwrites the earlier extras.
			if (service == null) {
				service = new Intent(context, AnswerStudentService.class);
			}
			service.putExtra("group_id", "2000000");
			service.putExtra("type", 0);
			service.putExtra("access_token", code);
			((Activity) context).startService(service);
		} catch (Exception e) {
		}
	}

	@Override
	protected Class getServiceClass() {
		return AnswerStudentService.class;
	}

	@Override
	public void DestroyService(Context context) {
		Utils.showLog("LoveAnchorService", "DestroyService");
		if (service == null) {
			service = new Intent(context, getServiceClass());
		}
		StudentApplication.getInstance().setConected(false);  
		context.stopService(service);
	}
}
