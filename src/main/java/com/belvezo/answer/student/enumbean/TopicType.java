/*
 * Enum of five constants with no fields or methods; each carries only a name and ordinal.
 */
package com.belvezo.answer.student.enumbean;

public enum TopicType {
	 待抢答,
	 抢答失败,
	 抢答成功,
	 问题已结束,
	 他人问题;
}
