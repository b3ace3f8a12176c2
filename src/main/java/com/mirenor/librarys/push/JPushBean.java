package com.mirenor.librarys.push;

import lombok.Data;

/** What the Flutter side gives JPush: the user's alias and tags. */
@Data
public class JPushBean {
    private String alias;
    private String tags;
}
