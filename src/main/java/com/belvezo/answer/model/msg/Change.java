/*
 * Serializable bean holding a user's id, spend total, nickname, priv, s, vip, car and vip_hiding
 * values plus a medal array, read and written only through getters and setters, with no toString
 * or validation.
 */
package com.belvezo.answer.model.msg;

import java.io.Serializable;

public class Change implements Serializable{
	private int _id;
	/**
	 * A long, so totals past the int limit of 2147483647 still fit.
	 */
	private long spend;
	private String nick_name;
	private int priv;
	private String s;
	private int vip;
	private int car;
	private int vip_hiding;
	/**
	 * Starts null; the getter and setter pass the array reference straight through, so a caller
	 * changing an element changes this object too.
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
	public int getVip_hiding() {
		return vip_hiding;
	}
	public void setVip_hiding(int vip_hiding) {
		this.vip_hiding = vip_hiding;
	}
	public String[] getMedal_list() {
		return medal_list;
	}
	public void setMedal_list(String[] medal_list) {
		this.medal_list = medal_list;
	}
	 
}
