/*
 * Serializable bean for one record with a user id, nickname, running coin_spend_total, an int
 * cost, an egg string, a room id string and a long t, exposed only through getters and setters.
 */
package com.belvezo.answer.model.msg;

import java.io.Serializable;

public class Game implements Serializable{
	private int _id;
	private String nick_name;
	private long coin_spend_total;
	/**
	 * An int, while coin_spend_total is a long; nothing here adds cost into the total.
	 */
	private int cost;
	private String egg;
	private String room_id;
	/**
	 * A long with no unit fixed by this code; it reads 0 when never set.
	 */
	private long t;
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
	public long getCoin_spend_total() {
		return coin_spend_total;
	}
	public void setCoin_spend_total(long coin_spend_total) {
		this.coin_spend_total = coin_spend_total;
	}
	public int getCost() {
		return cost;
	}
	public void setCost(int cost) {
		this.cost = cost;
	}
	public String getEgg() {
		return egg;
	}
	public void setEgg(String egg) {
		this.egg = egg;
	}
	public String getRoom_id() {
		return room_id;
	}
	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}
	public long getT() {
		return t;
	}
	public void setT(long t) {
		this.t = t;
	}
	 
}
