/*
 * Enum of four constants with no fields or methods; each carries only a name and ordinal.
 */
package com.belvezo.answer.student.enumbean;

public enum DropSchoolResultType {
	审核中, 
	已取消, 
	申请失败, 
	通过;
}
