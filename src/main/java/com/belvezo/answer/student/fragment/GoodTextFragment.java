package com.belvezo.answer.student.fragment;

/** 每日精彩: the day's articles. */
public class GoodTextFragment extends DailyPickFragment {
    @Override
    int type() {
        return 2;
    }
}
