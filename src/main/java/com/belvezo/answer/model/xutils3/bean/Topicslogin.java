/*
 * Response bean for a topic list that also returns the user's tags. JsonResponseParser Gson-maps
 * the body into a status code plus one data object, which holds two lists. Each nested static
 * class mirrors one JSON object shape. Getters return whatever Gson built, so a missing key yields
 * null rather than an empty list.
 */
package com.belvezo.answer.model.xutils3.bean;

import com.belvezo.answer.model.xutils3.httpResponse.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

//问答列表
@HttpResponse(parser = JsonResponseParser.class)
public class Topicslogin {

    /**
     * Response status; stays 0 when absent.
     */
    private int code;

    /**
     * A single object, unlike TipList's array: the JSON data value must be an object, or Gson
     * fails to parse it.
     */
    private DataEntity data;

    @Override
    public String toString() {
        return "Topicslogin [code=" + code + ", data=" + data + "]";
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The key must be spelled topicList exactly, since Gson's default naming does not convert
         * between camelCase and snake_case.
         */
        private List<TopicListEntity> topicList;
        /**
         * _id : 1
         * tip_name : 职场
         */

        private List<UserTipContentsEntity> user_tip_contents;

        public void setTopicList(List<TopicListEntity> topicList) {
            this.topicList = topicList;
        }

        public void setUser_tip_contents(List<UserTipContentsEntity> user_tip_contents) {
            this.user_tip_contents = user_tip_contents;
        }

        public List<TopicListEntity> getTopicList() {
            return topicList;
        }

        public List<UserTipContentsEntity> getUser_tip_contents() {
            return user_tip_contents;
        }

        /**
         * One topic. Its _id is a String while the tag's _id is an int, so the two kinds of id
         * cannot be compared directly.
         */
        public static class TopicListEntity {
            private String _id;
            private String content;
            /**
             * A long holds values above 2147483647 without overflow; no unit conversion happens
             * here.
             */
            private long timestamp;
            /**
             * Defaults to 0 when absent, which looks the same as an id of 0.
             */
            private int teach_id;
            private String pic;

            @Override
            public String toString() {
                return "TopicListEntity [_id=" + _id + ", content=" + content + ", timestamp=" + timestamp
                        + ", teach_id=" + teach_id + ", pic=" + pic + "]";
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setTeach_id(int teach_id) {
                this.teach_id = teach_id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String get_id() {
                return _id;
            }

            public String getContent() {
                return content;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public int getTeach_id() {
                return teach_id;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * One of the user's tags: same shape as TipList.DataEntity, minus the selection flag.
         */
        public static class UserTipContentsEntity {
            private int _id;
            private String tip_name;

            public void set_id(int _id) {
                this._id = _id;
            }

            public void setTip_name(String tip_name) {
                this.tip_name = tip_name;
            }

            public int get_id() {
                return _id;
            }

            public String getTip_name() {
                return tip_name;
            }

            @Override
            public String toString() {
                return "UserTipContentsEntity [_id=" + _id + ", tip_name=" + tip_name + "]";
            }
        }
    }
}
