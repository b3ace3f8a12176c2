package com.mirenor.librarys.imwebsocket.bean;

import lombok.Data;

/** A chat message of a question. */
@Data
public class ChatBean {
    private String msgId;
    private int fromId;
    private int toId;
    private int status;
    private String content;
    private String file_json;
    private FileInfo file_info;

    /** A file (picture, voice) sent with a message. */
    @Data
    public static class FileInfo {
        private String _id;
        private String url;
        private String localPath;
        private String original_file_name;
        private long file_size;
        private int status;
    }
}
