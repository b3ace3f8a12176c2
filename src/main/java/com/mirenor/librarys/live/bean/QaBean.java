package com.mirenor.librarys.live.bean;

import lombok.Data;

/**
 * A question the user asks in the live room: its id, text, the asker and when (seconds).
 */
@Data
public class QaBean {
    private String questionId;
    private String question;
    private String questionOwner;
    private long questionTimestamp;
}
