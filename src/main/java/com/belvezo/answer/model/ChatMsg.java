/*
 * Chat message subclass of MessageBase that declares only a serialVersionUID.
 */
package com.belvezo.answer.model;

public class ChatMsg extends MessageBase {

	private static final long serialVersionUID = 1194712808642759318L;
}
