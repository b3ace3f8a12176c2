package com.belvezo.answer.student.modelbean;

/**
 * 结束问题并评价的返回
 */
public class ChatEvaluateOkBean {
}
