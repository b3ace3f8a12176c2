/*
 * Turns a socket frame into a MessageBase, yielding null instead of throwing when conversion
 * fails.
 */
package com.belvezo.answer.service;

import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.utils.JsonUtils;

public class MsgParse {

	public static MessageBase parseMessage(String msg){
		MessageBase mb=null;
		try {
			mb=(MessageBase) JsonUtils.jsonToBean(msg, MessageBase.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mb;
	}
}
