package com.belvezo.answer.model.fans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's page: the user and the questions the user asked (one page of them).
 */
public class FansInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private UserInfo userInfo;
    private List<Topic> topicList = new ArrayList<Topic>();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    /** Takes the user and the questions of the other page, in place of its own. */
    public void init(FansInfo other) {
        userInfo = other.userInfo;
        topicList.clear();
        if (other.topicList != null) {
            topicList.addAll(other.topicList);
        }
    }

    /** Rows of the page: the user, a heading, then one per question. */
    public int size() {
        return userInfo == null ? 0 : 2 + topicList.size();
    }
}
