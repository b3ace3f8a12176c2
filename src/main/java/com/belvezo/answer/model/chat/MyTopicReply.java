/*
 * Holds one record of _id, content, nullable type and status codes, author_id, pic, tips, an
 * attached Evaluation and two Long times with a formatted time string, all stored and returned
 * through accessors without conversion.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;

/**
 * 我的话题回复
 * 
 *
 */
public class MyTopicReply implements Serializable {

	private static final long serialVersionUID = -7725482074498309226L;

	private String _id;
	private String content;
	/**
	 * type, buns_states and evaluation_type are boxed and may be null; their getters return them
	 * as they are, so an absent value comes back as null.
	 */
	private Integer type;
	private Integer buns_states;
	private Integer evaluation_type;
	/**
	 * Unlike the boxed codes above, author_id is a primitive int and reads as 0 when it was never
	 * set.
	 */
	private int author_id;
	private String pic;
	private String tips;
	
	/**
	 * Keeps the reference passed to setEvaluation; nothing here copies it, so later changes to
	 * that object show through getEvaluation.
	 */
	private Evaluation evaluation;
	private String timestamp_formate;
	private Long timestamp;
	private Long update_at;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getTips() {
		return tips;
	}

	public Evaluation getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(Evaluation evaluation) {
		this.evaluation = evaluation;
	}

	/**
	 * Same rule: returned as is, like getUpdate_at, so an absent timestamp is null.
	 */
	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Overloaded with setType(Integer): a primitive call such as setType(3) binds here and is
	 * boxed, while setType(null) or an Integer argument binds to the other overload, the only
	 * setter path that clears type back to null.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public Integer getBuns_states() {
		return buns_states;
	}

	public void setBuns_states(Integer buns_states) {
		this.buns_states = buns_states;
	}

	public Integer getEvaluation_type() {
		return evaluation_type;
	}

	public void setEvaluation_type(Integer evaluation_type) {
		this.evaluation_type = evaluation_type;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTimestamp_formate() {
		return timestamp_formate;
	}

	public void setTimestamp_formate(String timestamp_formate) {
		this.timestamp_formate = timestamp_formate;
	}

	/**
	 * The Evaluation is embedded through its own toString, or printed as null when none is set.
	 */
	@Override
	public String toString() {
		return "MyTopicReply [_id=" + _id + ", content=" + content + ", type="
				+ type + ", buns_states=" + buns_states + ", evaluation_type="
				+ evaluation_type + ", author_id=" + author_id + ", pic="
				+ pic + ", tips=" + tips + ", evaluation=" + evaluation
				+ ", timestamp_formate=" + timestamp_formate + ", timestamp="
				+ timestamp + ", update_at=" + update_at + "]";
	}

}
