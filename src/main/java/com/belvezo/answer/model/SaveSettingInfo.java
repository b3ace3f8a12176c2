/*
 * Serializable holder for five on/off settings, each false until set, with plain getters and
 * setters and a toString listing every flag. No serialVersionUID is declared, so Java derives one
 * from the class shape; adding, removing or renaming a field changes it and older serialized
 * instances then fail to deserialize.
 */
package com.belvezo.answer.model;

import java.io.Serializable;

/**
 * 设置相关的信息类
 *
 */
public class SaveSettingInfo implements Serializable {

	// VIP隐身
	private boolean st_vip_hiding = false;
	// 开播提醒
	private boolean st_live_notify = false;
	// 广播
	private boolean st_broadcast_switcher = false;
	// 礼物显示
	private boolean st_gift_switcher = false;
	// 进场消息设置
	private boolean st_enter_message_switcher = false;

	public boolean isSt_vip_hiding() {
		return st_vip_hiding;
	}

	public void setSt_vip_hiding(boolean st_vip_hiding) {
		this.st_vip_hiding = st_vip_hiding;
	}

	public boolean isSt_live_notify() {
		return st_live_notify;
	}

	public void setSt_live_notify(boolean st_live_notify) {
		this.st_live_notify = st_live_notify;
	}

	public boolean isSt_broadcast_switcher() {
		return st_broadcast_switcher;
	}

	public void setSt_broadcast_switcher(boolean st_broadcast_switcher) {
		this.st_broadcast_switcher = st_broadcast_switcher;
	}

	public boolean isSt_gift_switcher() {
		return st_gift_switcher;
	}

	public void setSt_gift_switcher(boolean st_gift_switcher) {
		this.st_gift_switcher = st_gift_switcher;
	}

	public boolean isSt_enter_message_switcher() {
		return st_enter_message_switcher;
	}

	public void setSt_enter_message_switcher(boolean st_enter_message_switcher) {
		this.st_enter_message_switcher = st_enter_message_switcher;
	}

	@Override
	public String toString() {
		// Lists every flag as name=value in declaration order, for example SaveSettingInfo
		// [st_vip_hiding=false, st_live_notify=true, ...].
		return "SaveSettingInfo [st_vip_hiding=" + st_vip_hiding + ", st_live_notify=" + st_live_notify
				+ ", st_broadcast_switcher=" + st_broadcast_switcher + ", st_gift_switcher=" + st_gift_switcher
				+ ", st_enter_message_switcher=" + st_enter_message_switcher + "]";
	}

}
