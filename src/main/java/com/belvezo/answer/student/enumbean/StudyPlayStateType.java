/*
 * Enum of five constants with no fields or methods; each carries only a name and ordinal.
 */
package com.belvezo.answer.student.enumbean;

public enum StudyPlayStateType {
	未开始,
	即将开始,
	正在直播,
	已结束,
	观看回放;
}
