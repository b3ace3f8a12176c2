/*
 * Enum of five constants and nothing else; ordinals follow declaration order, starting at zero.
 */
package com.belvezo.answer.student.enumbean;

public enum LiveType {
	尚未开始, 
	即将开始, 
	直播中, 
	已经结束,
	看回放;
}
