/*
 * Serializable holder for one user's profile. It keeps an int id, a nickname, a picture string,
 * reply and target counts plus an evaluation percentage as strings, and a nullable VIP-icon flag;
 * it has only accessors and a debug toString.
 */
package com.belvezo.answer.model.userinfo;

import java.io.Serializable;

/**
 * 回答老师的个人信息
 */
public class TUserInfo implements Serializable{
    /**
     * A fixed serial version keeps earlier serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = -7828128875578789285L;
    private int _id;
	private String nick_name;
	private String pic;
	private String replay_num;
	/**
	 * The percentage is kept as the raw string; nothing here parses it or checks its range.
	 */
	private String evaluation_percent;
	private String target_num;
	/**
	 * Boxed Boolean: null until set, and unboxing null throws NullPointerException.
	 */
	private Boolean vip_icon;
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
	public String getReplay_num() {
		return replay_num;
	}
	public void setReplay_num(String replay_num) {
		this.replay_num = replay_num;
	}
	public String getEvaluation_percent() {
		return evaluation_percent;
	}
	public void setEvaluation_percent(String evaluation_percent) {
		this.evaluation_percent = evaluation_percent;
	}
	public String getTarget_num() {
		return target_num;
	}
	public void setTarget_num(String target_num) {
		this.target_num = target_num;
	}
	public Boolean getVip_icon() {
		return vip_icon;
	}
	public void setVip_icon(Boolean vip_icon) {
		this.vip_icon = vip_icon;
	}
	@Override
	public String toString() {
		return "TUserInfo [_id=" + _id + ", nick_name=" + nick_name + ", pic="
				+ pic + ", replay_num=" + replay_num + ", evaluation_percent="
				+ evaluation_percent + ", target_num=" + target_num
				+ ", vip_icon=" + vip_icon + "]";
	}
	
}
