/*
 * Holds a free-use count and two flags, each flag paired with display text. It is a plain mutable
 * holder that does not implement Serializable and declares no toString.
 */
package com.belvezo.answer.student.modelbean;

public class TopicFreeNumBean {

    private int free_num;
    private boolean is_free;
    private String free_text;
    private boolean is_show;
    private String is_show_text;
    private String is_show_text_tip;


    /**
     * is_show can be read only through is_show(), while is_free can be read through both isIs_free
     * and is_free, which return the same field.
     */
    public boolean is_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public int getFree_num() {
        return free_num;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public void setIs_free(boolean is_free) {
        this.is_free = is_free;
    }

    public String getFree_text() {
        return free_text;
    }

    public void setFree_text(String free_text) {
        this.free_text = free_text;
    }

    public boolean is_free() {
        return is_free;
    }

    public String getIs_show_text() {
        return is_show_text;
    }

    public void setIs_show_text(String is_show_text) {
        this.is_show_text = is_show_text;
    }

    public String getIs_show_text_tip() {
        return is_show_text_tip;
    }

    public void setIs_show_text_tip(String is_show_text_tip) {
        this.is_show_text_tip = is_show_text_tip;
    }
}
