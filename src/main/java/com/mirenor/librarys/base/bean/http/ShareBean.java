package com.mirenor.librarys.base.bean.http;

import java.io.Serializable;

import lombok.Data;

/** What a page offers to share: a link, picture, music or video, with title and description. */
@Data
public class ShareBean implements Serializable {
    private int type;
    private String title;
    private String description;
    private String imgUrl;
    private String shareUrl;
    private String musicUrl;
    private String vidioUrl;
}
