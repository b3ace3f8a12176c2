/*
 * Serializable bean for one question on a user's page: its id, text, picture and tags.
 */
package com.belvezo.answer.model.fans;

import java.io.Serializable;

/**
 * A question a user asked, as the user's page lists it.
 */
public class Topic implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String content;
    private String pic;
    /**
     * Tags come here as one string, unlike home.Topics, which holds a list of Tip objects.
     */
    private String tips;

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

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
