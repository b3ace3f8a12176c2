/*
 * Builds display strings from the names of a list of tips.
 */
package com.belvezo.answer.utils;

import com.belvezo.answer.model.home.Tip;

import java.util.ArrayList;

public class TipToStringUtils {
	private final static String TIPS_CONTENT_1="行业：";
	private final static String TIPS_CONTENT_4="关键词：";
	private final static String TIPS_CONTENT_2=" ● 关键词：";
	private final static String TIPS_CONTENT_3="、";

	public TipToStringUtils() {
	}
	
/******************话题用到************************/
	public static String topicToString(String industry, ArrayList<Tip> tips) {
		StringBuffer sbString = new StringBuffer();
		sbString.append(TIPS_CONTENT_1);
		sbString.append(industry);
		if(tips !=null){
			int len = tips.size();
			for (int i = 0; i <len; i++) {
				sbString.append(TIPS_CONTENT_2 + tips.get(i).getTip_name());
				if(i + 1 <len){
					sbString.append(TIPS_CONTENT_3);
				}
			}
		}
		return sbString.toString();

	}
	/**
	 * Writes the keyword label once, then the names joined by 、, so A and B give 关键词：A、B.
	 */
	public static String topicToString2(ArrayList<Tip> tips) {
		StringBuffer sbString = new StringBuffer();
		sbString.append(TIPS_CONTENT_4);
		if(tips !=null){
			int len = tips.size();
			for (int i = 0; i <len; i++) {
				sbString.append(tips.get(i).getTip_name());
				if(i + 1 <len){
					sbString.append("、");
				}
			}
		}
		return sbString.toString();

	}

}
