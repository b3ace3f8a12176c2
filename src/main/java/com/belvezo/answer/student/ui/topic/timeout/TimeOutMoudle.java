/*
 * Dagger module for the time-out screen. It holds the activity it was built with and declares no
 * provider methods.
 */
package com.belvezo.answer.student.ui.topic.timeout;

import dagger.Module;

/**
 * <pre>
 *     desc   : 超时界面
 * </pre>
 */
@Module
public class TimeOutMoudle {
	
	private TimeOutActivity timeOutActivity;


	public TimeOutMoudle(TimeOutActivity timeOutActivity) {
		this.timeOutActivity = timeOutActivity;

	}

}
