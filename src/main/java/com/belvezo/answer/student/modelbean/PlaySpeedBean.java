/*
 * Pairs the label shown to the user with a playback speed value. Both are fixed by the constructor
 * and have no setters.
 */
package com.belvezo.answer.student.modelbean;

import com.gensee.media.PlaySpeed;

/**
 * 回放倍速
 */
public class PlaySpeedBean {

    private String content;//显示文字
    private PlaySpeed ps;//倍速

    public PlaySpeedBean(String content, PlaySpeed ps) {
        this.content = content;
        this.ps = ps;
    }

    public String getContent() {
        return content;
    }

    public PlaySpeed getPs() {
        return ps;
    }
}
