/*
 * Message type that adds no fields or methods to MessageBase.
 */
package com.belvezo.answer.model;

public class AskMessage extends MessageBase {
}
