package com.belvezo.answer.student.bean;

/**
 * 统计播放次数的返回
 */
public class StatisticTimesBean {
}
