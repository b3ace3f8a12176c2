/*
 * Enum of two constants, with no fields, constructors or methods.
 */
package com.belvezo.answer.student.enumbean;

public enum WebviewType {
	 普通网页,
	 结束后返回主页面;
}
