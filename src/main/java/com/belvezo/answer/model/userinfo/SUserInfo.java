/*
 * Serializable holder for one user's profile. It keeps an int id, a nickname, a picture string,
 * three counts stored as strings and a nullable VIP-icon flag, and has no logic beyond accessors
 * and a debug toString.
 */
package com.belvezo.answer.model.userinfo;

import java.io.Serializable;

/**
 * 提问老师个人信息
 */
public class SUserInfo implements Serializable{
    /**
     * A fixed serial version lets previously serialized instances still deserialize after
     * compatible field changes.
     */
    private static final long serialVersionUID = -9193078700904847658L;
    private int _id;
	private String nick_name;
	private String pic;
	/**
	 * Counts are strings, so callers must parse them before doing arithmetic; null means the value
	 * was never set.
	 */
	private String topic_num;
	private String evaluation_num;
	private String attention_num;
	/**
	 * Boxed Boolean stays null when never set, so unboxing it in a condition would throw
	 * NullPointerException.
	 */
	private Boolean s_vip_icon;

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

	public Boolean getS_vip_icon() {
		return s_vip_icon;
	}

	public void setS_vip_icon(Boolean s_vip_icon) {
		this.s_vip_icon = s_vip_icon;
	}

	@Override
	public String toString() {
		return "SUserInfo [_id=" + _id + ", nick_name=" + nick_name + ", pic="
				+ pic + ", topic_num=" + topic_num + ", evaluation_num="
				+ evaluation_num + ", attention_num=" + attention_num
				+ ", s_vip_icon=" + s_vip_icon + "]";
	}
}
