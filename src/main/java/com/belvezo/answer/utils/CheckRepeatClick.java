package com.belvezo.answer.utils;

/**
 * Reports whether a call comes within 500 ms of the last accepted call, using one static timestamp
 * shared by all callers.
 */
public class CheckRepeatClick {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        // Rejected calls leave the time unchanged. With taps every 300 ms, the taps at 0 and 600
        // are accepted and the tap at 300 is rejected.
        lastClickTime = time;
        return false;
    }   
   
}
