package com.belvezo.answer.model;

/**
 * The older version's socket message: the same message as the main version's.
 */
public class MessageBase extends com.belvezo.answer.student.bean.MessageBase {
    private static final long serialVersionUID = 1L;
}
