/*
 * Enum of three constants with no fields or methods; each carries only a name and ordinal.
 */
package com.belvezo.answer.student.enumbean;

public enum CCchannelType {
	推送播放,
	分享播放,
	原始播放;
}
