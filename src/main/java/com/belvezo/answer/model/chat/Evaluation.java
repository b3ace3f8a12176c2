/*
 * Holds the student's satisfaction and the written content of an evaluation, both as strings.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;

/**
 * The student's evaluation of an answer.
 */
public class Evaluation implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Text rather than a number, so the rating scale is up to the code that sets it.
     */
    private String satisfaction;
    private String content;

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
