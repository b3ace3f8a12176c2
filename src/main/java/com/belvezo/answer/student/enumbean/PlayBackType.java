/*
 * Enum of four constants, with no fields, constructors or methods.
 */
package com.belvezo.answer.student.enumbean;

public enum PlayBackType {
	 无视频,
	 展视互动,
	 CC录播,
	 保利威视;
}
