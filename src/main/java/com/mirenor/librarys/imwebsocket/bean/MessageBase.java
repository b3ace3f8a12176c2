package com.mirenor.librarys.imwebsocket.bean;

import lombok.Data;

/** A message of the chat socket: its kind and its body. */
@Data
public class MessageBase {
    private String module;
    private String type;
    private String content;
}
