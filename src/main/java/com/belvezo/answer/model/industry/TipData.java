/*
 * Holds one field tag as an integer id and a name, the same shape as home.Tip and
 * tips.IndustryTip.
 */
package com.belvezo.answer.model.industry;

import java.io.Serializable;

/**
 * A tag of a field.
 */
public class TipData implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * An int, so an unset id reads as 0.
     */
    private int tip_id;
    private String tip_name;

    public int getTip_id() {
        return tip_id;
    }

    public void setTip_id(int tip_id) {
        this.tip_id = tip_id;
    }

    public String getTip_name() {
        return tip_name;
    }

    public void setTip_name(String tip_name) {
        this.tip_name = tip_name;
    }
}
