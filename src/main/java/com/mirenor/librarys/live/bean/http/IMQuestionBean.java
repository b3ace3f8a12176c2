package com.mirenor.librarys.live.bean.http;

import java.util.List;

import lombok.Data;

/**
 * 提问 接收
 */
@Data
public class IMQuestionBean {

    /**
     * usernames : [""]
     * sender : ""
     * type : dialogue
     * content : "" //消息内容
     * ext : {"type":"dialogue","sender":"","createtime":0}
     */

    private List<String> usernames;
    private String sender;
    private String type;
    private String content;
    /**
     * ext repeats type and sender from the outer message; createtime is a long and stays 0 when
     * absent.
     */
    private ExtBean ext;

    @Data
    public static class ExtBean {
        /**
         * type : dialogue
         * sender : ""
         * createtime : 0
         */

        private String type;
        private String sender;
        private long createtime;
    }
}
