/*
 * Enum of four constants and nothing else; ordinals follow declaration order, starting at zero.
 */
package com.belvezo.answer.student.enumbean;

public enum TopicEvaluationType {
	未评价,
	差评,
	好评, 
	超级好评;
}
