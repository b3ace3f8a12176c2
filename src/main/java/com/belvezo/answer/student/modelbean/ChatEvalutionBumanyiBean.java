/*
 * One read-only dissatisfaction reason, Serializable so it can travel whole.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * 不满意的原因
 */
public class ChatEvalutionBumanyiBean implements Serializable {

    private String name;//原因

    public String getName() {
        return name;
    }
}
