/*
 * One "you hope" entry on a course detail page. type is a YourHopeType code, and data holds either
 * a download address or a material id, depending on that type.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 课程详情里的"你希望": 下载资料或资料预览
 */
public class YourHopeBean {

    private int type;//YourHopeType
    private String typeName;//显示文字
    private String icon;//图标
    private String name;//资料名称
    private String data;//下载地址或资料id

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
