/*
 * Serializable bean for a receiving user: a pri flag, id, nickname, vip, priv, level and two long
 * running totals, accessed only through getters and setters.
 */
package com.belvezo.answer.model.msg;

import java.io.Serializable;

public class ToUser implements Serializable{
	/**
	 * Primitive boolean, so it is false unless set, and its getter uses the isPri form rather than
	 * get.
	 */
	private boolean pri;
	private int _id;
	private String nick_name;
	private int vip;
	private int priv;
	private long coin_spend_total;
	/**
	 * Both totals are longs starting at 0, stored independently with no check that they stay
	 * non-negative.
	 */
	private long bean_count_total;
	private int level;
	public boolean isPri() {
		return pri;
	}
	public void setPri(boolean pri) {
		this.pri = pri;
	}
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
	public int getVip() {
		return vip;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public int getPriv() {
		return priv;
	}
	public void setPriv(int priv) {
		this.priv = priv;
	}
	public long getCoin_spend_total() {
		return coin_spend_total;
	}
	public void setCoin_spend_total(long coin_spend_total) {
		this.coin_spend_total = coin_spend_total;
	}
	public long getBean_count_total() {
		return bean_count_total;
	}
	public void setBean_count_total(long bean_count_total) {
		this.bean_count_total = bean_count_total;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
 
}
