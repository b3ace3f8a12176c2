/*
 * Enum of two constants with no fields or methods; each carries only a name and ordinal.
 */
package com.belvezo.answer.student.enumbean;

public enum YourHopeType {
	 下载资料,
	 资料预览;
}
