/*
 * Serializable bean holding one user's numeric id, nickname, picture and three counts, with plain
 * getters and setters and a toString that lists every field.
 */
package com.belvezo.answer.model.fans;

import java.io.Serializable;

public class UserInfo implements Serializable{
	private static final long serialVersionUID = 4538506982414112844L;
	/**
	 * An unset instance reads 0 here, while every string field below starts as null.
	 */
	private int _id;
	private String nick_name;
	private String pic;
	/**
	 * The three counts are kept as strings, not numbers, so no parsing or range check happens
	 * here; a caller doing arithmetic must convert them and handle null or non-numeric text.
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
		// String concatenation prints any unset string field as the text null rather than
		// throwing.
		return "UserInfo [_id=" + _id + ", nick_name=" + nick_name + ", pic="
				+ pic + ", topic_num=" + topic_num + ", evaluation_num="
				+ evaluation_num + ", attention_num=" + attention_num + "]";
	}
	
}
