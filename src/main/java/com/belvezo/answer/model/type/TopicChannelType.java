/*
 * Enumerates two topic channel kinds, using Chinese identifiers as constant names.
 */
package com.belvezo.answer.model.type;

public enum TopicChannelType {
    会答, 题库
}
