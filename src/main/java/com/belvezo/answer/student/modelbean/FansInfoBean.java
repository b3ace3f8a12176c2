/*
 * Pairs one user record with a list of topic records and lets the pair travel between Android
 * components as a Parcelable. writeToParcel writes the user record and then the list, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The two nested
 * record types are Serializable rather than Parcelable, so the Parcel carries them by Java
 * serialization inside writeValue and writeList.
 */
package com.belvezo.answer.student.modelbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FansInfoBean implements Parcelable {
    private UserInfoBean userInfo;
    private List<TopicListBean> topicList;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to that list show through
     * getTopicList and are what writeToParcel writes.
     */
    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    @Override
    public int describeContents() {
        // Zero because neither field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue falls back to Java serialization for UserInfoBean, so every field of it must
        // stay serializable; a null user is written as null and read back as null.
        dest.writeValue(this.userInfo);
        dest.writeList(this.topicList);
    }

    public FansInfoBean() {
    }

    protected FansInfoBean(Parcel in) {
        this.userInfo = (UserInfoBean) in.readValue(UserInfoBean.class.getClassLoader());
        // A fresh list is made first because readList appends into the list it is given, so the
        // result is never null and a null topicList written out comes back as an empty list.
        this.topicList = new ArrayList<TopicListBean>();
        in.readList(this.topicList, TopicListBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by its name to rebuild the object from a Parcel; newArray
     * only sizes a typed array.
     */
    public static final Parcelable.Creator<FansInfoBean> CREATOR = new Parcelable.Creator<FansInfoBean>() {
        @Override
        public FansInfoBean createFromParcel(Parcel source) {
            return new FansInfoBean(source);
        }

        @Override
        public FansInfoBean[] newArray(int size) {
            return new FansInfoBean[size];
        }
    };

    @Override
    public String toString() {
        // The nested beans do not override toString, so they print as class name and hash code
        // here.
        return "FansInfoBean{" +
                "userInfo=" + userInfo +
                ", topicList=" + topicList +
                '}';
    }

    /**
     * Travels through the Parcel by Java serialization, so a field added here is carried without
     * any change to writeToParcel or the Parcel constructor.
     */
    public static class UserInfoBean implements Serializable {
        private int _id;
        private String nick_name;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        private String pic;
        private int topic_num;
        private String evaluation_num;
        private int attention_num;
        private boolean s_vip_icon;

        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getTopic_num() {
            return topic_num;
        }

        public void setTopic_num(int topic_num) {
            this.topic_num = topic_num;
        }

        public String getEvaluation_num() {
            return evaluation_num;
        }

        public void setEvaluation_num(String evaluation_num) {
            this.evaluation_num = evaluation_num;
        }

        public int getAttention_num() {
            return attention_num;
        }

        public void setAttention_num(int attention_num) {
            this.attention_num = attention_num;
        }

        public boolean isS_vip_icon() {
            return s_vip_icon;
        }

        public void setS_vip_icon(boolean s_vip_icon) {
            this.s_vip_icon = s_vip_icon;
        }
    }

    /**
     * Each element of the topic list is serialized on its own inside writeList, so every field
     * here must be serializable for the whole parcel write to succeed.
     */
    public static class TopicListBean implements Serializable {
        private String content;
        private String tips;
        private long timestamp;
        private String _id;
        private int teach_id;
        /**
         * Typed as Object, so whatever value is stored here must itself be Serializable, or
         * serializing the enclosing topic fails with NotSerializableException.
         */
        private Object industry_name;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        private String pic;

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

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getTeach_id() {
            return teach_id;
        }

        public void setTeach_id(int teach_id) {
            this.teach_id = teach_id;
        }

        public Object getIndustry_name() {
            return industry_name;
        }

        public void setIndustry_name(Object industry_name) {
            this.industry_name = industry_name;
        }
    }
}
