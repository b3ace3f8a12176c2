/*
 * Pairs a collection entry's own id with the question it points to, which is a home.Topics.
 */
package com.belvezo.answer.model.collection;

import com.belvezo.answer.model.home.Topics;
import java.io.Serializable;

/**
 * A collected question.
 */
public class MyCollection implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id of the collection entry, separate from the question's own _id inside topic.
     */
    private String _id;
    private Topics topic;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Topics getTopic() {
        return topic;
    }

    public void setTopic(Topics topic) {
        this.topic = topic;
    }
}
