/*
 * Serializable bean with the same fields as Change except vip_hiding, plus coin_spend_total and
 * level; only getters and setters act on them.
 */
package com.belvezo.answer.model.msg;

import java.io.Serializable;

public class FromUser implements Serializable{
	private int _id;
	private long spend;
	private String nick_name;
	private int priv;
	private String s;
	private int vip;
	private int car;
	/**
	 * Kept apart from spend; nothing here keeps the two totals in step or derives one from the
	 * other.
	 */
	private long coin_spend_total;
	/**
	 * Stored as given with no bounds check; an unset instance reports 0.
	 */
	private int level;
	/**
	 * Null until set, and the array reference is shared with whoever set or reads it.
	 */
	private String[] medal_list;
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public long getSpend() {
		return spend;
	}
	public void setSpend(long spend) {
		this.spend = spend;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public int getPriv() {
		return priv;
	}
	public void setPriv(int priv) {
		this.priv = priv;
	}
	public String getS() {
		return s;
	}
	public void setS(String s) {
		this.s = s;
	}
	public int getVip() {
		return vip;
	}
	public void setVip(int vip) {
		this.vip = vip;
	}
	public int getCar() {
		return car;
	}
	public void setCar(int car) {
		this.car = car;
	}
	public long getCoin_spend_total() {
		return coin_spend_total;
	}
	public void setCoin_spend_total(long coin_spend_total) {
		this.coin_spend_total = coin_spend_total;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public String[] getMedal_list() {
		return medal_list;
	}
	public void setMedal_list(String[] medal_list) {
		this.medal_list = medal_list;
	}
 
}
