/*
 * Enum of three constants and nothing else; ordinals follow declaration order, starting at zero.
 */
package com.belvezo.answer.student.enumbean;

public enum StudyCenterTopMsgType {
	 无消息通知,
	 有消息通知,
	 有历史课程;
}
