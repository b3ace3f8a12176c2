/*
 * Holds one selectable item: an int id, a name, small and large pictures, a selection flag and a
 * size count, with plain accessors and a toString over all six fields.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Any change to
 * its fields breaks reading instances serialized before that change.
 */
public class SubscriptionBean implements Serializable {

    private String bigpic;
    private int _id;
    private String tip_name;
    private String pic;
    /**
     * Defaults to false. Its reader is named isIs_select, so tools that bind by bean property
     * resolve it as is_select, matching the field.
     */
    private boolean is_select;
    private int topicListSize;


    @Override
    public String toString() {
        return "SubscriptionBean{" +
                "_id=" + _id +
                ", tip_name='" + tip_name + '\'' +
                ", pic='" + pic + '\'' +
                ", bigpic='" + bigpic + '\'' +
                ", is_select=" + is_select +
                ", topicListSize=" + topicListSize +
                '}';
    }

    public String getBigpic() {
        return bigpic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTip_name() {
        return tip_name;
    }

    public void setTip_name(String tip_name) {
        this.tip_name = tip_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public int getTopicListSize() {
        return topicListSize;
    }

    public void setTopicListSize(int topicListSize) {
        this.topicListSize = topicListSize;
    }
}
