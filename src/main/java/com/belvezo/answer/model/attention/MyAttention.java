/*
 * Carries one record about a target_tuid, with its _id, nick_name, teach_id and teach_pic, plus
 * target_num, qiangda_num, satisfaction and tips, all stored and returned unchanged through plain
 * accessors.
 */
package com.belvezo.answer.model.attention;

import java.io.Serializable;

public class MyAttention implements Serializable {

	private static final long serialVersionUID = -6062281480042201559L;
	private String _id;	
	private String target_tuid;
	private String nick_name;
	/**
	 * Primitive int, so a teach_id that was never set reads as 0 and cannot be told apart from a
	 * real 0.
	 */
	private int teach_id;
	private String teach_pic;
	/**
	 * target_num is a String while qiangda_num below is an int, so code that compares or combines
	 * them must convert one side first.
	 */
	private String target_num;
	/**
	 * Defaults to 0 when never set, just like teach_id.
	 */
	private int qiangda_num;
	private String satisfaction;
	private String tips;
	
	public String getTarget_num() {
		return target_num;
	}
	public void setTarget_num(String target_num) {
		this.target_num = target_num;
	}
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getTarget_tuid() {
		return target_tuid;
	}
	public void setTarget_tuid(String target_tuid) {
		this.target_tuid = target_tuid;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public int getTeach_id() {
		return teach_id;
	}
	public void setTeach_id(int teach_id) {
		this.teach_id = teach_id;
	}
	public String getTeach_pic() {
		return teach_pic;
	}
	public void setTeach_pic(String teach_pic) {
		this.teach_pic = teach_pic;
	}
	public int getQiangda_num() {
		return qiangda_num;
	}
	public void setQiangda_num(int qiangda_num) {
		this.qiangda_num = qiangda_num;
	}
	public String getSatisfaction() {
		return satisfaction;
	}
	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	@Override
	public String toString() {
		return "MyAttention [_id=" + _id + ", target_tuid=" + target_tuid
				+ ", nick_name=" + nick_name + ", teach_id=" + teach_id
				+ ", teach_pic=" + teach_pic + ", target_num=" + target_num
				+ ", qiangda_num=" + qiangda_num + ", satisfaction="
				+ satisfaction + ", tips=" + tips + "]";
	}

}
