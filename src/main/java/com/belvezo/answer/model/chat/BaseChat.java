package com.belvezo.answer.model.chat;

/**
 * Common base of the chat beans.
 */
public class BaseChat {
}
