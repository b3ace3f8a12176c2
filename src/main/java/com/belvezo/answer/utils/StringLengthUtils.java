package com.belvezo.answer.utils;

/**
 * Text length as shown: a Chinese (non-ASCII) character counts two, any other one.
 */
public class StringLengthUtils {

    public static int length(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 127 ? 2 : 1;
        }
        return length;
    }
}
