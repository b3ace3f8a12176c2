package com.belvezo.answer.student.bean.drawboard;

/**
 * 一条涂鸦记录
 */
public class DrawMsg {
}
