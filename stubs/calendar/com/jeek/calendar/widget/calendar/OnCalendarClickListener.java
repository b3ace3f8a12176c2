// Stand-in for the jeek calendar widget (com.jeek.calendar), which Maven Central does not serve.
package com.jeek.calendar.widget.calendar;

/**
 * Months are zero-based, as in java.util.Calendar.
 */
public interface OnCalendarClickListener {

    void onClickDate(int year, int month, int day);

    void onPageChange(int year, int month, int day);

    /**
     * type is the ordinal of the new ScheduleState.
     */
    void onStateChange(int type);
}
