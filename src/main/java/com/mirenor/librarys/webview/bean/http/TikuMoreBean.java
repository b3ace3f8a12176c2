/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these five fields.
 */
package com.mirenor.librarys.webview.bean.http;

import lombok.Data;

@Data
public class TikuMoreBean {
    private String title;
    private String titleIcon;
    private int type;
    private String jumpUrl;
    private String describe;
}
