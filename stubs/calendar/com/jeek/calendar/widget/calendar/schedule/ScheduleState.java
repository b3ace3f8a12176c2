// Stand-in for the jeek calendar widget (com.jeek.calendar), which Maven Central does not serve.
package com.jeek.calendar.widget.calendar.schedule;

/**
 * OPEN shows the whole month, CLOSE only the week of the selected day.
 */
public enum ScheduleState {
    OPEN, CLOSE
}
