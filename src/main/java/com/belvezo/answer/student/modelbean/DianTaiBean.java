/*
 * Holds one record of ids, titles, URLs, time values and counters, and moves it across Android
 * components through a Parcel. writeToParcel and the Parcel constructor define a positional format
 * of twenty-five values (nineteen strings, four ints and two longs). These must stay in the same
 * order with matching read and write types, because a Parcel stores no names. str_time_text and
 * recommend_radio_banner are declared among the accessors rather than with the other fields, yet
 * they are parceled last. toString covers only the first twenty-three fields.
 */
package com.belvezo.answer.student.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

public class DianTaiBean implements Parcelable {

    /**
     * _id : 589f87920a629aeb2d3eb582
     * is_recommend : 1
     * recommend_title : 03-14----收音机第10期（人文素养篇-智能时代的颠覆与创新）
     * recommend_info :
     * recommend_infourl :
     * recommend_mp3url :
     * recommend_live_endtime :
     * recommend_live_starttime :
     * recommend_picurl : 图片地址
     * recommend_time : 2017-03-14 21:01:59
     * recommend_type : 0
     * recommend_radio_time : 2017-03-14
     * update_time : 1489490519000
     * timestamp : 1489499519000
     * update_user_id : 3
     * summary :
     * recommend_radio_teacher_name :
     * recommend_radio_teacher_pic :
     * recommend_html :
     * voiceurl : 音频地址
     * read_count : 1209
     */

    private String _id;
    /**
     * Stored as an int and parceled with writeInt, so whatever integer is assigned is kept as it
     * is rather than reduced to true or false.
     */
    private int is_recommend;
    private String recommend_title;
    private String recommend_info;
    private String recommend_infourl;
    private String recommend_mp3url;
    private String recommend_live_endtime;
    private String recommend_live_starttime;
    private String recommend_picurl;
    private String recommend_time;
    /**
     * A plain int code; nothing in this class defines constants for it or limits its range.
     */
    private int recommend_type;
    private String recommend_radio_time;//日期
    /**
     * update_time and timestamp are longs that go through writeLong and readLong. Reading either
     * with readInt would take only 4 of its 8 bytes and shift every later field.
     */
    private long update_time;
    private long timestamp;
    private int update_user_id;
    private String summary;
    private String recommend_radio_teacher_name;
    private String recommend_radio_teacher_pic;
    private String recommend_html;
    /**
     * voiceurl, recommend_mp3url and radio_detail_url are separate strings; this class never
     * derives one from another, so each must be set on its own.
     */
    private String voiceurl;
    /**
     * An int, so it tops out at 2147483647; the setter accepts any int, negative values included.
     */
    private int read_count;
    private String radio_detail_url;
    /**
     * A separate string from the long timestamp; nothing here converts one into the other, so the
     * two can disagree if only one is updated.
     */
    private String timestamp_text;

    public String getStr_time_text() {
        return str_time_text;
    }

    public void setStr_time_text(String str_time_text) {
        this.str_time_text = str_time_text;
    }

    /**
     * Declared below its accessors but still part of the Parcel format, as the twenty-fourth
     * value, just before recommend_radio_banner.
     */
    private  String str_time_text;

    public String getRecommend_radio_banner() {
        return recommend_radio_banner;
    }

    public void setRecommend_radio_banner(String recommend_radio_banner) {
        this.recommend_radio_banner = recommend_radio_banner;
    }

    /**
     * The last value in the Parcel format. A new field should be written and read after it, in
     * both places, so that every earlier slot keeps its position.
     */
    private String recommend_radio_banner;


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getRecommend_title() {
        return recommend_title;
    }

    public void setRecommend_title(String recommend_title) {
        this.recommend_title = recommend_title;
    }

    public String getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(String recommend_info) {
        this.recommend_info = recommend_info;
    }

    public String getRecommend_infourl() {
        return recommend_infourl;
    }

    public void setRecommend_infourl(String recommend_infourl) {
        this.recommend_infourl = recommend_infourl;
    }

    public String getRecommend_mp3url() {
        return recommend_mp3url;
    }

    public void setRecommend_mp3url(String recommend_mp3url) {
        this.recommend_mp3url = recommend_mp3url;
    }

    public String getRecommend_live_endtime() {
        return recommend_live_endtime;
    }

    public void setRecommend_live_endtime(String recommend_live_endtime) {
        this.recommend_live_endtime = recommend_live_endtime;
    }

    public String getRecommend_live_starttime() {
        return recommend_live_starttime;
    }

    public void setRecommend_live_starttime(String recommend_live_starttime) {
        this.recommend_live_starttime = recommend_live_starttime;
    }

    public String getRecommend_picurl() {
        return recommend_picurl;
    }

    public void setRecommend_picurl(String recommend_picurl) {
        this.recommend_picurl = recommend_picurl;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(int recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getRecommend_radio_time() {
        return recommend_radio_time;
    }

    public void setRecommend_radio_time(String recommend_radio_time) {
        this.recommend_radio_time = recommend_radio_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUpdate_user_id() {
        return update_user_id;
    }

    public void setUpdate_user_id(int update_user_id) {
        this.update_user_id = update_user_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRecommend_radio_teacher_name() {
        return recommend_radio_teacher_name;
    }

    public void setRecommend_radio_teacher_name(String recommend_radio_teacher_name) {
        this.recommend_radio_teacher_name = recommend_radio_teacher_name;
    }

    public String getRecommend_radio_teacher_pic() {
        return recommend_radio_teacher_pic;
    }

    public void setRecommend_radio_teacher_pic(String recommend_radio_teacher_pic) {
        this.recommend_radio_teacher_pic = recommend_radio_teacher_pic;
    }

    public String getRecommend_html() {
        return recommend_html;
    }

    public void setRecommend_html(String recommend_html) {
        this.recommend_html = recommend_html;
    }

    public String getVoiceurl() {
        return voiceurl;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getRadio_detail_url() {
        return radio_detail_url;
    }

    public void setRadio_detail_url(String radio_detail_url) {
        this.radio_detail_url = radio_detail_url;
    }
    public String getTimestamp_text() {
        return timestamp_text;
    }

    public void setTimestamp_text(String timestamp_text) {
        this.timestamp_text = timestamp_text;
    }

    /**
     * Leaves every string null and every number 0. writeToParcel copes with this because
     * Parcel.writeString accepts null and readString returns it as null.
     */
    public DianTaiBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twenty-five values in a fixed sequence. For example, recommend_type is the
        // eleventh value and recommend_radio_time the twelfth, so the constructor must read an int
        // and then a string at exactly those positions.
        dest.writeString(this._id);
        dest.writeInt(this.is_recommend);
        dest.writeString(this.recommend_title);
        dest.writeString(this.recommend_info);
        dest.writeString(this.recommend_infourl);
        dest.writeString(this.recommend_mp3url);
        dest.writeString(this.recommend_live_endtime);
        dest.writeString(this.recommend_live_starttime);
        dest.writeString(this.recommend_picurl);
        dest.writeString(this.recommend_time);
        dest.writeInt(this.recommend_type);
        dest.writeString(this.recommend_radio_time);
        // Two 8-byte longs fill the thirteenth and fourteenth slots, followed by the int
        // update_user_id.
        dest.writeLong(this.update_time);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.update_user_id);
        dest.writeString(this.summary);
        dest.writeString(this.recommend_radio_teacher_name);
        dest.writeString(this.recommend_radio_teacher_pic);
        dest.writeString(this.recommend_html);
        dest.writeString(this.voiceurl);
        dest.writeInt(this.read_count);
        dest.writeString(this.radio_detail_url);
        dest.writeString(this.timestamp_text);
        // These two come after timestamp_text even though they are declared earlier in the class,
        // and the constructor reads them in this same trailing order.
        dest.writeString(this.str_time_text);
        dest.writeString(this.recommend_radio_banner);
    }

    /**
     * Protected, so the platform reaches it through CREATOR. Each read matches the write at the
     * same position and with the same type, so any change to one method must be made to the other
     * in the same place.
     */
    protected DianTaiBean(Parcel in) {
        this._id = in.readString();
        this.is_recommend = in.readInt();
        this.recommend_title = in.readString();
        this.recommend_info = in.readString();
        this.recommend_infourl = in.readString();
        this.recommend_mp3url = in.readString();
        this.recommend_live_endtime = in.readString();
        this.recommend_live_starttime = in.readString();
        this.recommend_picurl = in.readString();
        this.recommend_time = in.readString();
        this.recommend_type = in.readInt();
        this.recommend_radio_time = in.readString();
        this.update_time = in.readLong();
        this.timestamp = in.readLong();
        this.update_user_id = in.readInt();
        this.summary = in.readString();
        this.recommend_radio_teacher_name = in.readString();
        this.recommend_radio_teacher_pic = in.readString();
        this.recommend_html = in.readString();
        this.voiceurl = in.readString();
        this.read_count = in.readInt();
        this.radio_detail_url = in.readString();
        this.timestamp_text = in.readString();
        // Read last, after timestamp_text, matching the two trailing writes.
        this.str_time_text = in.readString();
        this.recommend_radio_banner = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR, because the platform finds it by
     * name to rebuild instances; its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<DianTaiBean> CREATOR = new Parcelable.Creator<DianTaiBean>() {
        @Override
        public DianTaiBean createFromParcel(Parcel source) {
            return new DianTaiBean(source);
        }

        @Override
        public DianTaiBean[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's typed array reads.
            return new DianTaiBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints the twenty-three fields up to timestamp_text; str_time_text and
        // recommend_radio_banner do not appear in the output even when set.
        return "DianTaiBean{" +
                "_id='" + _id + '\'' +
                ", is_recommend=" + is_recommend +
                ", recommend_title='" + recommend_title + '\'' +
                ", recommend_info='" + recommend_info + '\'' +
                ", recommend_infourl='" + recommend_infourl + '\'' +
                ", recommend_mp3url='" + recommend_mp3url + '\'' +
                ", recommend_live_endtime='" + recommend_live_endtime + '\'' +
                ", recommend_live_starttime='" + recommend_live_starttime + '\'' +
                ", recommend_picurl='" + recommend_picurl + '\'' +
                ", recommend_time='" + recommend_time + '\'' +
                ", recommend_type=" + recommend_type +
                ", recommend_radio_time='" + recommend_radio_time + '\'' +
                ", update_time=" + update_time +
                ", timestamp=" + timestamp +
                ", update_user_id=" + update_user_id +
                ", summary='" + summary + '\'' +
                ", recommend_radio_teacher_name='" + recommend_radio_teacher_name + '\'' +
                ", recommend_radio_teacher_pic='" + recommend_radio_teacher_pic + '\'' +
                ", recommend_html='" + recommend_html + '\'' +
                ", voiceurl='" + voiceurl + '\'' +
                ", read_count=" + read_count +
                ", radio_detail_url='" + radio_detail_url + '\'' +
                ", timestamp_text='" + timestamp_text + '\'' +
                '}';
    }
}
