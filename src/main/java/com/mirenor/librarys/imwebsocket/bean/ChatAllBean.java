package com.mirenor.librarys.imwebsocket.bean;

import java.util.List;

import lombok.Data;

/** A question with its replies. */
@Data
public class ChatAllBean {
    private String _id;
    private String content;
    private List<ChatBean> topic_replay;
}
