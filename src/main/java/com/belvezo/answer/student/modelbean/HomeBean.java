/*
 * Holds one home-page payload split into six lists (BannerEntity, LiveEntity, CourseEntity,
 * VodEntity, RadioEntity, ArticleEntity) and one LearningcenterEntity, all declared as static
 * nested classes here. Every getter and setter in the file returns or assigns a field as it is,
 * with no validation, copying or values derived from other fields. Only ArticleEntity also
 * implements MultiItemEntity, so only its items carry a view type that a multi-type
 * BaseRecyclerViewAdapterHelper adapter can read. A field that is never set stays null for
 * references and 0 for int and long, so a caller must handle a missing section.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * Default Java serialization checks this value when reading, so changing it makes instances
     * written earlier fail to deserialize; each nested class keeps its own value for the same
     * reason.
     */
    private static final long serialVersionUID = 4607907539570066340L;
    /**
     * Null until setBanner runs; the getter hands back this exact list, so a caller that edits it
     * also changes what this bean holds.
     */
    private List<BannerEntity> banner;
    private List<LiveEntity> live;
    private List<CourseEntity> course;
    private List<VodEntity> vod;
    private List<RadioEntity> radio;
    private List<ArticleEntity> article;
    /**
     * A single object rather than a list, unlike the other six sections, so callers null-check it
     * instead of checking for an empty list.
     */
    private LearningcenterEntity learningcenter;

    /**
     * Returns the stored reference unchanged, which can be null and is never replaced with an
     * empty list here.
     */
    public List<BannerEntity> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerEntity> banner) {
        this.banner = banner;
    }

    public List<LiveEntity> getLive() {
        return live;
    }

    public void setLive(List<LiveEntity> live) {
        this.live = live;
    }

    public List<CourseEntity> getCourse() {
        return course;
    }

    public void setCourse(List<CourseEntity> course) {
        this.course = course;
    }

    public List<VodEntity> getVod() {
        return vod;
    }

    public void setVod(List<VodEntity> vod) {
        this.vod = vod;
    }

    public List<RadioEntity> getRadio() {
        return radio;
    }

    public void setRadio(List<RadioEntity> radio) {
        this.radio = radio;
    }

    public List<ArticleEntity> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleEntity> article) {
        this.article = article;
    }
    /**
     * Null when no learning-center record was set; no default object is created.
     */
    public LearningcenterEntity getLearningcenter() {
        return learningcenter;
    }

    public void setLearningcenter(LearningcenterEntity learningcenter) {
        this.learningcenter = learningcenter;
    }

    /**
     * Plain four-string record; all of its fields are String, so an unset value reads as null, not
     * as an empty string.
     */
    public static class LearningcenterEntity implements Serializable{
        private static final long serialVersionUID = 473862736302043535L;
        private String _id;
        private String remark;
        private String name;
        private String url;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Being a MultiItemEntity lets these articles sit in one list with other MultiItemEntity types
     * and be told apart only by getItemType.
     */
    public static class ArticleEntity implements MultiItemEntity, Serializable {

        private static final long serialVersionUID = -4919733701922445937L;

        /**
         * Not tied to any other field: it is 0 until setItemType is called, and nothing here
         * derives it from recommend_type or any other field.
         */
        private int itemType;
        /**
         * Kept as an int, so a missing value reads as 0; this class gives no meaning to other
         * values.
         */
        private int is_recommend;
        /**
         * The live start and end times are held as Strings here, while LiveEntity holds its start
         * and end as long, so the two cannot be compared without parsing.
         */
        private String recommend_live_starttime;
        private String recommend_tag;
        private String recommend_title;
        private String recommend_infourl;
        private int recommend_type;
        private String recommend_live_endtime;
        private String summary;
        private int update_user_id;
        /**
         * timestamp and timestamp_text sit side by side but nothing here keeps them in step:
         * setting one leaves the other as it was.
         */
        private long timestamp;
        private long update_time;
        private String recommend_info;
        private String timestamp_text;
        private String _id;
        private String recommend_picurl;
        private String recommend_author;
        /**
         * A String in this class and in RadioEntity, but a long in VodEntity, so code shared
         * across the three cannot read it the same way.
         */
        private String recommend_time;
        /**
         * An int count: a missing value reads as 0 and can't be told apart from a real zero.
         */
        private int read_count;


        public String getRecommend_tag() {
            return recommend_tag;
        }

        public void setRecommend_tag(String recommend_tag) {
            this.recommend_tag = recommend_tag;
        }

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

        public String getRecommend_author() {
            return recommend_author;
        }

        public void setRecommend_author(String recommend_author) {
            this.recommend_author = recommend_author;
        }

        public int getUpdate_user_id() {
            return update_user_id;
        }

        public void setUpdate_user_id(int update_user_id) {
            this.update_user_id = update_user_id;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTimestamp_text() {
            return timestamp_text;
        }

        public void setTimestamp_text(String timestamp_text) {
            this.timestamp_text = timestamp_text;
        }

        /**
         * The only place itemType changes; set it before the article reaches a multi-type adapter.
         * For example, setItemType(2) makes getItemType return 2, while an article that was never
         * given a type reports 0.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Returns the value from setItemType unchanged, or 0 if it was never set; the adapter uses
         * this number to pick the layout for the row.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

	/**
	 * Same recommendation fields as ArticleEntity plus audio and teacher fields, but it does not
	 * implement MultiItemEntity, so it cannot join the same multi-type list without a wrapper.
	 */
	public static class RadioEntity implements Serializable{
		private static final long serialVersionUID = 7204699157473621877L;

        private int is_recommend;
        private String recommend_live_starttime;
        /**
         * The teacher picture and name are plain Strings with no link between them; either one can
         * be null while the other is set.
         */
        private String recommend_radio_teacher_pic;
        private String recommend_title;
        private String recommend_infourl;
        private int recommend_type;
        private String recommend_radio_teacher_name;
        private String recommend_live_endtime;
        /**
         * voiceurl and recommend_mp3url are separate fields and neither setter touches the other,
         * so a caller must choose which one to read.
         */
        private String voiceurl;
        private int update_user_id;
        private long timestamp;
        private long update_time;
        private String recommend_mp3url;
        private String recommend_info;
        private String recommend_time;
        private String timestamp_text;
        private String _id;
        /**
         * str_time_text, timestamp_text and recommend_radio_time are three independent Strings;
         * none of the setters derives one from another.
         */
        private String str_time_text;
        private String recommend_picurl;
        private int read_count;
        /**
         * Kept apart from recommend_infourl; the two are stored and returned on their own.
         */
        private String radio_detail_url;
        private String recommend_html;
        private String recommend_radio_banner;
        private String recommend_radio_time;
        private String summary;
        /**
         * Returns the stored text as set, or null when never assigned.
         */
        public String getStr_time_text() {
            return str_time_text;
        }

        public void setStr_time_text(String str_time_text) {
            this.str_time_text = str_time_text;
        }


        public String getRecommend_radio_banner() {
            return recommend_radio_banner;
        }

        public void setRecommend_radio_banner(String recommend_radio_banner) {
            this.recommend_radio_banner = recommend_radio_banner;
        }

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
        /**
         * Returns 0 when no update time was set, the default for a long field.
         */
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

        /**
         * Returns the stored URL as is; nothing here checks that it is well formed.
         */
        public String getRecommend_mp3url() {
            return recommend_mp3url;
        }

        public void setRecommend_mp3url(String recommend_mp3url) {
            this.recommend_mp3url = recommend_mp3url;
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

    }

    /**
     * Mixes recommendation fields with live-session fields, some as int flags and some as String;
     * reading any of them never fails, because each getter only returns its field.
     */
    public static class VodEntity implements Serializable{
        private static final long serialVersionUID = 5034162686811517888L;

        /**
         * is_live and is_reservation are ints, so an absent value reads as 0, the same as an
         * explicit 0.
         */
        private int is_live;
        private int is_recommend;
        /**
         * A String here while `_id` is also a String; the two are separate and neither setter
         * fills the other.
         */
        private String live_id;
        private String recommend_live_starttime;
        private String recommend_infourl;
        private int recommend_type;
        private String recommend_live_endtime;
        private String recommend_info;
        private String recommend_title;
        private long update_time;
        private int update_user_id;
        private String _id;
        private String recommend_picurl;
        private long timestamp;
        private String live_reservation_url;
        private int is_reservation;
        private String live_time_directions;
        /**
         * Held as a String, not a number, so any arithmetic on it must parse it first and handle
         * null.
         */
        private String live_people_count;
        private String timestamp_text;
        /**
         * A long in this class, unlike the String field of the same name in ArticleEntity and
         * RadioEntity; for example, an unset value returns 0 here but null there.
         */
        private long recommend_time;



        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getRecommend_info() {
            return recommend_info;
        }

        public void setRecommend_info(String recommend_info) {
            this.recommend_info = recommend_info;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        public String getRecommend_infourl() {
            return recommend_infourl;
        }

        public void setRecommend_infourl(String recommend_infourl) {
            this.recommend_infourl = recommend_infourl;
        }

        public String getRecommend_live_starttime() {
            return recommend_live_starttime;
        }

        public void setRecommend_live_starttime(String recommend_live_starttime) {
            this.recommend_live_starttime = recommend_live_starttime;
        }

        public String getRecommend_live_endtime() {
            return recommend_live_endtime;
        }

        public void setRecommend_live_endtime(String recommend_live_endtime) {
            this.recommend_live_endtime = recommend_live_endtime;
        }

        public String getRecommend_picurl() {
            return recommend_picurl;
        }

        public void setRecommend_picurl(String recommend_picurl) {
            this.recommend_picurl = recommend_picurl;
        }

        /**
         * Returns the long value, or 0 when never set.
         */
        public long getRecommend_time() {
            return recommend_time;
        }

        public void setRecommend_time(long recommend_time) {
            this.recommend_time = recommend_time;
        }

        public int getRecommend_type() {
            return recommend_type;
        }

        public void setRecommend_type(int recommend_type) {
            this.recommend_type = recommend_type;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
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

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Returns the raw int; this class doesn't define what nonzero values mean.
         */
        public int getIs_live() {
            return is_live;
        }

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }



        public int getIs_reservation() {
            return is_reservation;
        }

        public void setIs_reservation(int is_reservation) {
            this.is_reservation = is_reservation;
        }

        /**
         * Returns the stored URL, or null; is_reservation is not checked before it is returned.
         */
        public String getLive_reservation_url() {
            return live_reservation_url;
        }

        public void setLive_reservation_url(String live_reservation_url) {
            this.live_reservation_url = live_reservation_url;
        }

        public String getLive_time_directions() {
            return live_time_directions;
        }

        public void setLive_time_directions(String live_time_directions) {
            this.live_time_directions = live_time_directions;
        }

        public String getLive_people_count() {
            return live_people_count;
        }

        public void setLive_people_count(String live_people_count) {
            this.live_people_count = live_people_count;
        }



        public String getTimestamp_text() {
            return timestamp_text;
        }

        public void setTimestamp_text(String timestamp_text) {
            this.timestamp_text = timestamp_text;
        }
    }

    /**
     * Only a link and a picture, each null until set.
     */
    public static class CourseEntity implements Serializable{
        private static final long serialVersionUID = -6430296587259411790L;

        private String url;
        private String pic;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

    /**
     * Holds start and end times as long while live_time_detail holds text; nothing here computes
     * either from the other.
     */
    public static class LiveEntity implements Serializable{

        private static final long serialVersionUID = -6939639308645611646L;

        private String live_title;
        /**
         * live_start_time and live_end_time are separate longs; nothing here checks that the end
         * comes after the start.
         */
        private long live_start_time;
        private String live_num;
        private String live_banner_url;
        private String live_time_detail;
        private long live_end_time;
        private String live_id;
        private String live_domain;
        /**
         * live_reservation_state and live_state are ints that read as 0 when absent;
         * live_state_text is a separate String and is not computed from live_state.
         */
        private int live_reservation_state;
        private int live_state;
        private String _id;
        private String live_state_text;
        private String live_detail_url;
        private String live_course_detail;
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

        /**
         * Returns the raw int; setting it does not change live_state_text.
         */
        public int getLive_state() {
            return live_state;
        }

        public void setLive_state(int live_state) {
            this.live_state = live_state;
        }

        /**
         * Returns whatever text was set, which may disagree with getLive_state because the two are
         * stored apart.
         */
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
    }

    /**
     * Same two fields as CourseEntity but a different class, so a list of one can't be passed
     * where the other is expected.
     */
    public static class BannerEntity implements Serializable{

        private static final long serialVersionUID = -2835819153461875339L;

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
