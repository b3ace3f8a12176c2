/*
 * MessageBase subclass carrying a page index and a picture URL.
 */
package com.belvezo.answer.model;

/**
 * 自拍消息
 *
 */
public class TakePicMessage extends MessageBase {

	private int pageindex;
	/**
	 * Starts as an empty string rather than null, though the setter stores whatever it is given.
	 */
	private String pic_url= "";
	
	public int getPageindex() {
		return pageindex;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}
}
