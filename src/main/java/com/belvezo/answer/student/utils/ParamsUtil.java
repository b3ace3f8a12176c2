/*
 * Formats playback times and reads integers from strings for the player.
 */
package com.belvezo.answer.student.utils;

/**
 * 播放器参数工具
 */
public class ParamsUtil {

    /**
     * 毫秒转成 "分:秒"，满一小时为 "时:分:秒"，如 65000 -> "01:05"
     */
    public static String millsecondsToStr(int milliSeconds) {
        // Example: 3725000 ms is 3725 s, giving hour 1, minute 2, second 5 and "01:02:05";
        // leftover milliseconds are dropped.
        int seconds = milliSeconds / 1000;
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }

    /**
     * 字符串转int，不是数字时返回0
     */
    public static int getInt(String str) {
        try {
            // Surrounding spaces are trimmed; out-of-range input such as "99999999999" also throws
            // NumberFormatException and gives 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
