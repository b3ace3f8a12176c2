/*
 * Four topic status values, with ordinals 0 to 3 in the order declared.
 */
package com.belvezo.answer.model.type;

/**
 * 问题状态类型
 */
public enum TopicType {

	待抢答,抢答失败,抢答成功,问题已结束;
}
