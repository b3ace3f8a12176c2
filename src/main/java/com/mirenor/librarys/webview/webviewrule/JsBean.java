package com.mirenor.librarys.webview.webviewrule;

import lombok.Data;

/** The default answer to a page's command: its path and a code (200 done, 500 failed). */
@Data
public class JsBean {
    private String path;
    private int code;
    private String message;
}
