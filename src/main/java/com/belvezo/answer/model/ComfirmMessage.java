package com.belvezo.answer.model;

/**
 * The older version's confirmation message: the same message as the main version's.
 */
public class ComfirmMessage extends com.belvezo.answer.student.bean.ComfirmMessage {
    private static final long serialVersionUID = 1L;
}
