/*
 * Extends BaseChat with fields for an _id, author_id and teach_id, teach_name and teach_pic, and
 * three String-valued figures, attention_count, well_percent and replay_num, each set and read
 * through plain accessors with no conversion.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;

public class TopicTeacherInfo extends BaseChat implements Serializable {

	private static final long serialVersionUID = -7830744137561090815L;
	
	private String _id;
	/**
	 * Both ids are primitive ints, so a value that was never set reads as 0 and cannot be told
	 * apart from a real 0.
	 */
	private int author_id;
	private int teach_id;
	private String teach_name;
	private String teach_pic;
	/**
	 * These three are stored as Strings, so this class neither parses nor range-checks them and
	 * any text passes through unchanged.
	 */
	private String attention_count;
	private String well_percent;
	private String replay_num;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getAuthor_id() {
		return author_id;
	}

	public void setAuthor_id(int author_id) {
		this.author_id = author_id;
	}

	public int getTeach_id() {
		return teach_id;
	}

	public void setTeach_id(int teach_id) {
		this.teach_id = teach_id;
	}

	public String getTeach_name() {
		return teach_name;
	}

	public void setTeach_name(String teach_name) {
		this.teach_name = teach_name;
	}

	public String getTeach_pic() {
		return teach_pic;
	}

	public void setTeach_pic(String teach_pic) {
		this.teach_pic = teach_pic;
	}

	public String getAttention_count() {
		return attention_count;
	}

	public void setAttention_count(String attention_count) {
		this.attention_count = attention_count;
	}

	public String getWell_percent() {
		return well_percent;
	}

	public void setWell_percent(String well_percent) {
		this.well_percent = well_percent;
	}

	public String getReplay_num() {
		return replay_num;
	}

	public void setReplay_num(String replay_num) {
		this.replay_num = replay_num;
	}

	/**
	 * Lists only the fields declared in this class; anything inherited from BaseChat is left out
	 * of the output.
	 */
	@Override
	public String toString() {
		return "TopicTeacherInfo [_id=" + _id + ", author_id=" + author_id
				+ ", teach_id=" + teach_id + ", teach_name=" + teach_name
				+ ", teach_pic=" + teach_pic + ", attention_count="
				+ attention_count + ", well_percent=" + well_percent
				+ ", replay_num=" + replay_num + "]";
	}

}
