/*
 * Serializable bean for a question shown on a teacher's page or in a collection: its id, text,
 * picture, field name and tags.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question as the teacher page and the collections list show it: text, first picture, field and tags.
 */
public class Topics implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String content;
    /**
     * A single picture address as text.
     */
    private String pic;
    private String industry_name;
    /**
     * An ArrayList rather than a List, so the setter needs that concrete type; the list is stored
     * and returned as it is, so callers share it.
     */
    private ArrayList<Tip> tips;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public ArrayList<Tip> getTips() {
        return tips;
    }

    public void setTips(ArrayList<Tip> tips) {
        this.tips = tips;
    }
}
