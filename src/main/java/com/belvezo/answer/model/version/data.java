/*
 * Holds a released version's name, size, description and download address, all as strings, with
 * plain getters and setters.
 */
package com.belvezo.answer.model.version;

import java.io.Serializable;

/**
 * A released version: name, size in MB, description and download address.
 */
public class data implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    /**
     * Kept as text, so it must be parsed before sizes can be compared.
     */
    private String size;
    private String des;
    /**
     * Stored and returned as given, with no checking of its form.
     */
    private String down_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
