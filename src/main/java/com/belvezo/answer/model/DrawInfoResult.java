/*
 * Holds a list of DrawMsg entries that starts empty; the setter replaces the list outright.
 */
package com.belvezo.answer.model;

import java.util.ArrayList;
import java.util.List;

public class DrawInfoResult {
	private List<DrawMsg> DrawInfo = new ArrayList<DrawMsg>();

	public List<DrawMsg> getDrawInfo() {
		return DrawInfo;
	}

	public void setDrawInfo(List<DrawMsg> drawInfo) {
		DrawInfo = drawInfo;
	}
}
