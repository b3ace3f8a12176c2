// Stand-in for the jeek calendar widget (com.jeek.calendar), which Maven Central does not serve.
package com.jeek.calendar.widget.calendar;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds the calendar state shared by every ScheduleLayout: the selected date (month zero-based) and
 * the days that carry a task hint.
 */
public class CalendarUtils {

    private static CalendarUtils sUtils;

    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    private final Set<Integer> mTaskHints = new HashSet<>();

    private CalendarUtils() {
        Calendar today = Calendar.getInstance();
        mSelYear = today.get(Calendar.YEAR);
        mSelMonth = today.get(Calendar.MONTH);
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public static synchronized CalendarUtils getInstance(Context context) {
        if (sUtils == null) {
            sUtils = new CalendarUtils();
        }
        return sUtils;
    }

    /**
     * {year, month, day} of the date, with a one-based month.
     */
    public int[] getYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public void setmSelYear(int mSelYear) {
        this.mSelYear = mSelYear;
    }

    /**
     * Zero-based.
     */
    public int getmSelMonth() {
        return mSelMonth;
    }

    public void setmSelMonth(int mSelMonth) {
        this.mSelMonth = mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    public void setmSelDay(int mSelDay) {
        this.mSelDay = mSelDay;
    }

    /**
     * Month zero-based.
     */
    public void addTaskHint(int year, int month, int day) {
        mTaskHints.add(key(year, month, day));
    }

    public boolean hasTaskHint(int year, int month, int day) {
        return mTaskHints.contains(key(year, month, day));
    }

    public void removeAllTaskHint() {
        mTaskHints.clear();
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }
}
