package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * 问题的评价
 */
public class EvaluationBean implements Serializable {
}
