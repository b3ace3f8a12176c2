/*
 * A mutable holder for the fields of a material-viewing record request: eight string fields, each
 * with a plain getter and setter. Two getters replace a null with a default, and the rest return
 * the stored value as is. toString reads the raw fields rather than the getters, so an unset
 * chapter or status prints as null there.
 */
package com.mirenor.librarys.webview.bean.http;

/**
 * 素材查看记录请求参数
 */

public class SeeAiMaterialBean {
    private String order_id;
    private String course_packet_id;
    private String chapter_id;
    private String section_id;
    private String material_id;
    private String material_title;
    private String material_path;
    private String material_status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCourse_packet_id() {
        return course_packet_id;
    }

    public void setCourse_packet_id(String course_packet_id) {
        this.course_packet_id = course_packet_id;
    }

    public String getChapter_id() {
        // An unset chapter is reported as an empty string, so callers never get null for this
        // field.
        return chapter_id == null ? "" : chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }

    public String getMaterial_path() {
        return material_path;
    }

    public void setMaterial_path(String material_path) {
        this.material_path = material_path;
    }

    public String getMaterial_status() {
        // An unset status is reported as "0". Any non-null value, including an empty string, is
        // returned unchanged.
        return material_status == null ? "0" : material_status;
    }

    public void setMaterial_status(String material_status) {
        this.material_status = material_status;
    }

    @Override
    public String toString() {
        // The raw fields are used here, so the "" and "0" defaults from the getters do not appear
        // in this output.
        return "SeeAiMaterialBean{" +
                "order_id='" + order_id + '\'' +
                ", course_packet_id='" + course_packet_id + '\'' +
                ", chapter_id='" + chapter_id + '\'' +
                ", section_id='" + section_id + '\'' +
                ", material_id='" + material_id + '\'' +
                ", material_title='" + material_title + '\'' +
                ", material_path='" + material_path + '\'' +
                ", material_status='" + material_status + '\'' +
                '}';
    }

}
