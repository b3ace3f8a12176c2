/*
 * Holds one flat record of string, int and long fields and moves it between Android components as
 * a Parcelable. writeToParcel writes all fifteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that exact order, since a Parcel stores
 * values by position and not by name. Getters and setters read and replace single fields with no
 * checks, and toString lists every field, with string values in single quotes.
 */
package com.belvezo.answer.student.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

public class HaoWenBean implements Parcelable {
    private String _id;

    public String getRecommend_tag() {
        return recommend_tag;
    }

    public void setRecommend_tag(String recommend_tag) {
        this.recommend_tag = recommend_tag;
    }

    /**
     * Declared ahead of the other fields but written and read last, so the order of declarations
     * has no effect on the Parcel layout; only the order of calls in writeToParcel and the
     * constructor matters.
     */
    private String recommend_tag;
    private int create_user_id;
    private long create_time;
    /**
     * timestamp and timestamp_text are stored separately and nothing here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    private long timestamp;
    private String recommend_title;
    private String recommend_author;
    private String recommend_picurl;
    private String recommend_infourl;
    private String recommend_info;
    private int recommend_type;
    private String summary;
    private int update_user_id;
    private long update_time;
    private String timestamp_text;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getRecommend_author() {
        return recommend_author;
    }

    public void setRecommend_author(String recommend_author) {
        this.recommend_author = recommend_author;
    }

    public String getRecommend_picurl() {
        return recommend_picurl;
    }

    public void setRecommend_picurl(String recommend_picurl) {
        this.recommend_picurl = recommend_picurl;
    }

    public String getRecommend_infourl() {
        return recommend_infourl;
    }

    public void setRecommend_infourl(String recommend_infourl) {
        this.recommend_infourl = recommend_infourl;
    }

    public String getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(String recommend_info) {
        this.recommend_info = recommend_info;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getUpdate_user_id() {
        return update_user_id;
    }

    public void setUpdate_user_id(int update_user_id) {
        this.update_user_id = update_user_id;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getTimestamp_text() {
        return timestamp_text;
    }

    public void setTimestamp_text(String timestamp_text) {
        this.timestamp_text = timestamp_text;
    }

    @Override
    public int describeContents() {
        // Zero since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must pair with a read of the same type at the same position in the Parcel
        // constructor; swapping a writeInt with a writeLong, for example, shifts every later read
        // and corrupts all fields after it.
        dest.writeString(this._id);
        // Primitive fields that were never set travel as 0, so a reader cannot tell an unset id or
        // time from a real 0.
        dest.writeInt(this.create_user_id);
        dest.writeLong(this.create_time);
        dest.writeLong(this.timestamp);
        // writeString accepts null and readString returns null for it, so text fields that were
        // never set come back as null rather than empty.
        dest.writeString(this.recommend_title);
        dest.writeString(this.recommend_author);
        dest.writeString(this.recommend_picurl);
        dest.writeString(this.recommend_infourl);
        dest.writeString(this.recommend_info);
        dest.writeInt(this.recommend_type);
        dest.writeString(this.summary);
        dest.writeInt(this.update_user_id);
        dest.writeLong(this.update_time);
        dest.writeString(this.timestamp_text);
        // recommend_tag is the last value written; a new field belongs after it here and after the
        // matching read at the end of the constructor, using the same type on both sides.
        dest.writeString(this.recommend_tag);
    }

    public HaoWenBean() {
    }

    /**
     * Must mirror writeToParcel step for step: String, int, long, long, five Strings, int, String,
     * int, long, String, String.
     */
    protected HaoWenBean(Parcel in) {
        this._id = in.readString();
        this.create_user_id = in.readInt();
        this.create_time = in.readLong();
        this.timestamp = in.readLong();
        this.recommend_title = in.readString();
        this.recommend_author = in.readString();
        this.recommend_picurl = in.readString();
        this.recommend_infourl = in.readString();
        this.recommend_info = in.readString();
        this.recommend_type = in.readInt();
        this.summary = in.readString();
        this.update_user_id = in.readInt();
        this.update_time = in.readLong();
        this.timestamp_text = in.readString();
        this.recommend_tag = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild the object from a Parcel; newArray
     * only sizes a typed array for the framework.
     */
    public static final Parcelable.Creator<HaoWenBean> CREATOR = new Parcelable.Creator<HaoWenBean>() {
        @Override
        public HaoWenBean createFromParcel(Parcel source) {
            return new HaoWenBean(source);
        }

        @Override
        public HaoWenBean[] newArray(int size) {
            return new HaoWenBean[size];
        }
    };

    @Override
    public String toString() {
        // Quotes around string fields let an empty string show as '' while null shows as 'null',
        // and numeric fields print bare.
        return "HaoWenBean{" +
                "_id='" + _id + '\'' +
                ", create_user_id=" + create_user_id +
                ", create_time=" + create_time +
                ", timestamp=" + timestamp +
                ", recommend_title='" + recommend_title + '\'' +
                ", recommend_author='" + recommend_author + '\'' +
                ", recommend_picurl='" + recommend_picurl + '\'' +
                ", recommend_infourl='" + recommend_infourl + '\'' +
                ", recommend_info='" + recommend_info + '\'' +
                ", recommend_type=" + recommend_type +
                ", summary='" + summary + '\'' +
                ", update_user_id=" + update_user_id +
                ", update_time=" + update_time +
                ", timestamp_text='" + timestamp_text + '\'' +
                ", recommend_tag='" + recommend_tag + '\'' +
                '}';
    }
}
