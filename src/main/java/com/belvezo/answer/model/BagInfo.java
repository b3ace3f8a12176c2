/*
 * Holds one bag gift's name, count and picture address as strings, with plain getters and setters
 * and no checks.
 */
package com.belvezo.answer.model;

import java.io.Serializable;

/**
 * A gift in the user's bag: name, how many, picture.
 */
public class BagInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String gift_name;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    private String gift_num;
    private String pic_url;

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }
}
