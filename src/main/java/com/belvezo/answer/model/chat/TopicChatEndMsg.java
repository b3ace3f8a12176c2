/*
 * Extends MessageBase with a single TopicTeacherInfo payload; its toString prints only that
 * payload and none of the fields inherited from MessageBase.
 */
package com.belvezo.answer.model.chat;

import com.belvezo.answer.model.MessageBase;

public class TopicChatEndMsg extends MessageBase {

	private static final long serialVersionUID = -7441934198773596041L;
	private TopicTeacherInfo teacherInfo;

	public TopicTeacherInfo getTeacherInfo() {
		return teacherInfo;
	}

	public void setTeacherInfo(TopicTeacherInfo teacherInfo) {
		this.teacherInfo = teacherInfo;
	}

	@Override
	public String toString() {
		return "TopicChatEndMsg [teacherInfo=" + teacherInfo + "]";
	}

}
