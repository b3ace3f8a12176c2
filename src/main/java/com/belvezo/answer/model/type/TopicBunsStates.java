/*
 * Two topic states, with ordinals 0 and 1 in the order declared.
 */
package com.belvezo.answer.model.type;

public enum TopicBunsStates {

	未开启红包,已开启红包;
}
