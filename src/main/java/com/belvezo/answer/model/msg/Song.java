/*
 * Serializable pair of strings, a nickname and a song name, both null until set and reached only
 * through getters and setters.
 */
package com.belvezo.answer.model.msg;

import java.io.Serializable;

public class Song implements Serializable{
	private String nick_name;
	private String song_name;
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getSong_name() {
		return song_name;
	}
	public void setSong_name(String song_name) {
		this.song_name = song_name;
	}
	
}
