/*
 * Enum of six constants and nothing else; ordinals follow declaration order, starting at zero.
 */
package com.belvezo.answer.student.enumbean;

public enum ClassDetailsType {
	为空或异常页面, 
	加载页面,
	箭头页面,
	标题页面,
	直播状态页面,
	你希望页面;
}
