package com.belvezo.answer.student.fragment;

/** 每日精彩: the day's videos. */
public class ZhiboFragment extends DailyPickFragment {
    @Override
    int type() {
        return 3;
    }
}
