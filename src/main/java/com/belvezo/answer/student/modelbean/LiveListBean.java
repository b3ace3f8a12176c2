/*
 * Carries one live broadcast listing: title, banner and detail-page links, display time text,
 * start and end times as longs, numeric live and reservation states with a state text, and the
 * server id and domain of the stream. It implements Serializable with a pinned serialVersionUID,
 * so an instance can be serialized whole and read back while the field set stays compatible. Every
 * member is a plain accessor. Nothing validates a value or derives one field from another, so
 * live_state and live_state_text can disagree if they are set separately.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

public class LiveListBean implements Serializable {

    /**
     * Pinned so that a compatible field change does not alter the stream identity. A different
     * value would make instances serialized earlier fail to read back with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -9133566330054383902L;
    private String _id;
    private String live_title;
    private String live_banner_url;
    private String live_time_detail;
    /**
     * Stored as raw longs with no unit conversion here. The unit is whatever the caller of the
     * setter supplies, and 0 is the default when a value is never set.
     */
    private long live_start_time;
    private long live_end_time;
    private String live_num;
    private String live_id;//服务器上的直播 id
    private String live_domain; //服务器的直播域名
    /**
     * Primitive int, so an absent value reads as 0 rather than null, and callers cannot tell an
     * unset state from a real state 0.
     */
    private int live_state;//直播状态
    /**
     * The same default of 0 applies here when no reservation state was set.
     */
    private int live_reservation_state;//直播预约状态
    private String live_state_text;//直播状态文字
    private String live_detail_url;//直播详情H5页面地址
    private String live_course_detail;//课程详情

    public String getLive_course_detail() {
        return live_course_detail;
    }

    public void setLive_course_detail(String live_course_detail) {
        this.live_course_detail = live_course_detail;
    }

    public String getLive_detail_url() {
        return live_detail_url;
    }

    public void setLive_detail_url(String live_detail_url) {
        this.live_detail_url = live_detail_url;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_banner_url() {
        return live_banner_url;
    }

    public void setLive_banner_url(String live_banner_url) {
        this.live_banner_url = live_banner_url;
    }

    public String getLive_time_detail() {
        return live_time_detail;
    }

    public void setLive_time_detail(String live_time_detail) {
        this.live_time_detail = live_time_detail;
    }

    public long getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(long live_start_time) {
        this.live_start_time = live_start_time;
    }

    public long getLive_end_time() {
        return live_end_time;
    }

    public void setLive_end_time(long live_end_time) {
        this.live_end_time = live_end_time;
    }

    public String getLive_num() {
        return live_num;
    }

    public void setLive_num(String live_num) {
        this.live_num = live_num;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_domain() {
        return live_domain;
    }

    public void setLive_domain(String live_domain) {
        this.live_domain = live_domain;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public String getLive_state_text() {
        return live_state_text;
    }

    public void setLive_state_text(String live_state_text) {
        this.live_state_text = live_state_text;
    }

    public int getLive_reservation_state() {
        return live_reservation_state;
    }

    public void setLive_reservation_state(int live_reservation_state) {
        this.live_reservation_state = live_reservation_state;
    }

    /**
     * Prints every field except live_detail_url and live_course_detail, so those two never appear
     * in text produced by this method.
     */
    @Override
    public String toString() {
        return "LiveListBean{" +
                "_id='" + _id + '\'' +
                ", live_title='" + live_title + '\'' +
                ", live_banner_url='" + live_banner_url + '\'' +
                ", live_time_detail='" + live_time_detail + '\'' +
                ", live_start_time=" + live_start_time +
                ", live_end_time=" + live_end_time +
                ", live_num='" + live_num + '\'' +
                ", live_id='" + live_id + '\'' +
                ", live_domain='" + live_domain + '\'' +
                ", live_state=" + live_state +
                ", live_state_text='" + live_state_text + '\'' +
                ", live_reservation_state=" + live_reservation_state +
                '}';
    }
}
