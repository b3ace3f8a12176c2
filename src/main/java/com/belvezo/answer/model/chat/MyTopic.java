/*
 * Describes one topic by id, content, type codes, teach_id, pic and tips, with two Long times and
 * a separately stored formatted time string, all moved in and out through plain accessors.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;

public class MyTopic implements Serializable {

	private static final long serialVersionUID = -7725482074498309226L;

	private String _id;

	private String content;

	/**
	 * type and evaluation_type are primitive ints, so both read as 0 when the source never set
	 * them.
	 */
	private int type;
	private int evaluation_type;

	private int teach_id;

	private String pic;

	private String tips;
	
	/**
	 * Nothing in this class derives this text from timestamp; setting one leaves the other
	 * unchanged, so callers must keep the two consistent.
	 */
	private String timestamp_formate;

	/**
	 * Boxed Long, so it may be null, and unboxing getTimestamp() into a long while it is null
	 * throws NullPointerException.
	 */
	private Long timestamp;

	/**
	 * Follows the same null rule as timestamp.
	 */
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getEvaluation_type() {
		return evaluation_type;
	}

	public void setEvaluation_type(int evaluation_type) {
		this.evaluation_type = evaluation_type;
	}

	public int getTeach_id() {
		return teach_id;
	}

	public void setTeach_id(int teach_id) {
		this.teach_id = teach_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Long getUpdate_at() {
		return update_at;
	}

	public void setUpdate_at(Long update_at) {
		this.update_at = update_at;
	}

	public String getTimestamp_formate() {
		return timestamp_formate;
	}

	public void setTimestamp_formate(String timestamp_formate) {
		this.timestamp_formate = timestamp_formate;
	}

	@Override
	public String toString() {
		return "MyTopic [_id=" + _id + ", content=" + content + ", type="
				+ type + ", evaluation_type=" + evaluation_type + ", teach_id="
				+ teach_id + ", pic=" + pic + ", tips=" + tips
				+ ", timestamp_formate=" + timestamp_formate + ", timestamp="
				+ timestamp + ", update_at=" + update_at + "]";
	}


}
