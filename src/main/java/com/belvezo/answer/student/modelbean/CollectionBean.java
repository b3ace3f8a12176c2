/*
 * Holds one collected question: the collection record's own id, the question id, the time it was
 * collected, and a nested TopicBean with the question text, a picture and keyword tips. Everything
 * is read-only, and unset objects and lists are null, so check topic and tips before use.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 收藏的问题
 */
public class CollectionBean {

    private String _id;//收藏id
    private String topics_id;//问题id
    private long timestamp;//收藏时间
    private TopicBean topic;//问题

    public String get_id() {
        return _id;
    }

    public String getTopics_id() {
        return topics_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean {

        private String content;//问题内容
        private String pic;//头像
        private List<TipsBean> tips;//关键词

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public static class TipsBean {

            private String tip_name;

            public String getTip_name() {
                return tip_name;
            }
        }
    }
}
