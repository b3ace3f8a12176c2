/*
 * Enum of three constants, with no fields, constructors or methods.
 */
package com.belvezo.answer.student.enumbean;

public enum TiKuBackType {
	 返回上一级页面,
	 跳转到指定页面,
	 返回到首页;
}
