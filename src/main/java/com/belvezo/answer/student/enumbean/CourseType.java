/*
 * Enum of two constants, with no fields, constructors or methods.
 */
package com.belvezo.answer.student.enumbean;

public enum CourseType {
	直播, 
	录播;
}
