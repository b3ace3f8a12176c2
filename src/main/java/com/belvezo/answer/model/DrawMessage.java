/*
 * MessageBase subclass that adds a single page index with plain accessors.
 */
package com.belvezo.answer.model;

public class DrawMessage extends MessageBase {
	private int pageindex;

	public int getPageindex() {
		return pageindex;
	}

	public void setPageindex(int pageindex) {
		this.pageindex = pageindex;
	}

}
