/*
 * Holds one introduction entry; the Lombok getter for itemType satisfies MultiItemEntity, so a
 * multi-type adapter can pick its layout.
 */
package com.mirenor.librarys.course.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Data;

@Data
public class IntroduceBean implements MultiItemEntity {

    private String type;
    private String content;
    private int width;
    private int height;
    private int itemType;
}
