/*
 * Holds one user's profile as a serializable bean: an integer id, a nickname, a picture string and
 * three counts. Every field has a plain getter and setter with no checks, so any field left unset
 * reads as null, or 0 for the id.
 */
package com.belvezo.answer.student.model.user;

import java.io.Serializable;

public class SUserInfo implements Serializable  {
	private static final long serialVersionUID = -9193078700904847658L;
	private int _id;
	private String nick_name;
	private String pic;
	/**
	 * The topic, evaluation and attention counts are kept as strings, so callers must parse them,
	 * and nothing here checks that they are numeric.
	 */
	private String topic_num;
	private String evaluation_num;
	private String attention_num;
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getTopic_num() {
		return topic_num;
	}
	public void setTopic_num(String topic_num) {
		this.topic_num = topic_num;
	}
	public String getEvaluation_num() {
		return evaluation_num;
	}
	public void setEvaluation_num(String evaluation_num) {
		this.evaluation_num = evaluation_num;
	}
	public String getAttention_num() {
		return attention_num;
	}
	public void setAttention_num(String attention_num) {
		this.attention_num = attention_num;
	}
	@Override
	public String toString() {
		// The label printed is "UserInfo", not the class name, and null fields print as "null".
		return "UserInfo [_id=" + _id + ", nick_name=" + nick_name + ", pic="
				+ pic + ", topic_num=" + topic_num + ", evaluation_num="
				+ evaluation_num + ", attention_num=" + attention_num + "]";
	}
	
}
