/*
 * Two score values, with ordinals 0 and 1 in the order declared.
 */
package com.belvezo.answer.model.type;

/**
 * 评分类型
 */
public enum ScoreType {

	不满意,满意;

}
