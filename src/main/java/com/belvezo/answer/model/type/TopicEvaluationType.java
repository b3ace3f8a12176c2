/*
 * Three evaluation values, with ordinals 0 to 2 in the order declared.
 */
package com.belvezo.answer.model.type;

/**
 * 问题评价类型
 * */
public enum TopicEvaluationType {
	未评价,差评,好评;
}
