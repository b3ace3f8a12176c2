/*
 * Formats durations in seconds as zero-padded minute-and-second or hour-minute-second text. It
 * also formats dates and splits them into parts with SimpleDateFormat in the device's default time
 * zone. The year, month and day getters all reuse timeStampToDate and cut fixed positions out of
 * its text.
 */
package com.belvezo.answer.student.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerUtils {
    /**
     * For 125 seconds getMin gives "02" and getSec gives "05", so the result is "02:05". Minutes
     * do not wrap at an hour, so 3725 gives "62:05". A null argument throws inside the try, and an
     * empty string is returned.
     */
    public static String getMinAndSec(Long sound_second) {
        String time = "";
        try {
            time = getMin(sound_second) + ":" + getSec(sound_second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Uses the same split as getMinAndSec but with a minute mark and a second mark, as in 02'05".
     */
    public static String getMinAndSecDianTai(Long sound_second) {
        String time = "";
        try {
            time = getMin(sound_second) + "'" + getSec(sound_second) + "\"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    // 获取分钟
    public static CharSequence getMin(Long sound_second) {
        Long min;
        min = sound_second / 60;
        return min < 10 ? "0" + min : String.valueOf(min);
    }

    // 获取秒钟
    public static CharSequence getSec(Long sound_second) {
        Long sec;
        sec = sound_second % 60;
        return sec < 10 ? "0" + sec : String.valueOf(sec);
    }

    /**
     * Works like getMinAndSecDianTai for an int but without the closing second mark, so 65 gives
     * 01'05.
     */
    public static String toDianTaiTime(int time) {
        String time_min = "";
        String time_sec = "";
        if (time / 60 <= 9) {
            time_min = "0" + time / 60;
        } else {
            time_min = time / 60 + "";
        }
        if (time % 60 <= 9) {
            time_sec = "0" + time % 60;
        } else {
            time_sec = time % 60 + "";
        }
        return time_min + "'" + time_sec;
    }


    /**
     * Splits the duration into hours, minutes and seconds, each padded to two digits. For 3725:
     * 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and 5 seconds remain, giving "01:02:05". Hours
     * of 100 or more print all their digits.
     */
    public static String getNKM(Long sound_second) {
        String N;
        if (sound_second / 3600 == 0) {
            N = "00";
        } else if ((sound_second / 3600) < 10) {
            N = "0" + sound_second / 3600;
        } else {
            N = "" + sound_second / 3600;
        }
        String K;
        if (sound_second % 3600 / 60 == 0) {
            K = "00";
        } else if ((sound_second % 3600 / 60) < 10) {
            K = "0" + sound_second % 3600 / 60;
        } else {
            K = "" + sound_second % 3600 / 60;
        }
        String M;
        if (sound_second % 3600 % 60 == 0) {
            M = "00";
        } else if ((sound_second % 3600 % 60) < 10) {
            M = "0" + sound_second % 3600 % 60;
        } else {
            M = "" + sound_second % 3600 % 60;
        }
        return N + ":" + K + ":" + M;
    }

    public static String getClassData() {
        Date currentTime = new Date();
        // The single-letter pattern leaves month and day unpadded, so single-digit values print as
        // one digit.
        SimpleDateFormat formatter = new SimpleDateFormat("y-M-d");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    /**
     * 将Date类型转换成指定格式字符串显示
     */
    public static String dateFormatToString(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String dateString = formatter.format(date);
        return dateString;
    }


    /**
     * Takes milliseconds since the epoch.
     */
    public static String timeStampToDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    /**
     * Positions 0 to 4, 5 to 7 and 8 to 10 of the yyyy-MM-dd HH:mm:ss text hold the year, month
     * and day. These positions hold only while the year prints as four digits.
     */
    public static int getYearByTimeStamp(long timeStamp) {
        String dateStr = timeStampToDate(timeStamp);
        String year = dateStr.substring(0, 4);
        return Integer.parseInt(year);
    }


    public static int getMonthByTimeStamp(long timeStamp) {
        String dateStr = timeStampToDate(timeStamp);
        String month = dateStr.substring(5, 7);
        return Integer.parseInt(month);
    }


    public static int getDayByTimeStamp(long timeStamp) {
        String dateStr = timeStampToDate(timeStamp);
        String day = dateStr.substring(8, 10);
        return Integer.parseInt(day);
    }
}
