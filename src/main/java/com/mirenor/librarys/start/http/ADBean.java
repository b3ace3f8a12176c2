package com.mirenor.librarys.start.http;

import lombok.Data;

/** The launch ad: whether to show it (1), its picture, link and seconds. */
@Data
public class ADBean {
    private int isShow;
    private String pic;
    private String url;
    private int countdown;
}
