/*
 * Enum of six constants and nothing else; ordinals follow declaration order, starting at zero.
 */
package com.belvezo.answer.student.enumbean;

public enum XiaoQuType {
	 跳转网页,
	 弹出提示,
	 前往校区,
	 在线咨询,
	 致电校区,
	 投诉反馈;
}
