/*
 * Models the top row of an expandable list for BaseRecyclerViewAdapterHelper: it extends
 * AbstractExpandableItem with Level1Bean children and implements MultiItemEntity. Every instance
 * reports item type 0 and level 0, so the adapter treats all of them as top-level rows of one view
 * type. Otherwise it is a set of String fields and one List field with plain getters and setters.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The Level1Bean type parameter fixes the child type the base class can hold as sub-items.
 */
public class Level0Bean extends AbstractExpandableItem<Level1Bean> implements MultiItemEntity{


    private String title;
    private String teacher_name;
    private String timetext;
    private String try_video;
    private String video;
    private String video_pic;
    private String cid;
    private String cpid;
    private String dml;
    private String istry;
    private String memberid;
    private String guid;

    /**
     * This list is its own field: setItem_list does not add entries to the sub-items kept by
     * AbstractExpandableItem, so children shown on expand must also be added through the base
     * class.
     */
    private List<Level1Bean> item_list;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getDml() {
        return dml;
    }

    public void setDml(String dml) {
        this.dml = dml;
    }

    public String getIstry() {
        return istry;
    }

    public void setIstry(String istry) {
        this.istry = istry;
    }

    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTimetext() {
        return timetext;
    }

    public void setTimetext(String timetext) {
        this.timetext = timetext;
    }

    public String getTry_video() {
        return try_video;
    }

    public void setTry_video(String try_video) {
        this.try_video = try_video;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<Level1Bean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<Level1Bean> item_list) {
        this.item_list = item_list;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    /**
     * Returns 0 for every instance, so the adapter cannot give two Level0Bean rows different
     * layouts.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Returns 0 for every instance, which marks this as the outermost level of the expandable
     * tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Prints item_list through List.toString, so each child appears in whatever form Level1Bean's
     * own toString gives.
     */
    @Override
    public String toString() {
        return "Level0Bean{" +
                "title='" + title + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", timetext='" + timetext + '\'' +
                ", try_video='" + try_video + '\'' +
                ", video='" + video + '\'' +
                ", video_pic='" + video_pic + '\'' +
                ", cid='" + cid + '\'' +
                ", cpid='" + cpid + '\'' +
                ", dml='" + dml + '\'' +
                ", istry='" + istry + '\'' +
                ", memberid='" + memberid + '\'' +
                ", guid='" + guid + '\'' +
                ", item_list=" + item_list +
                '}';
    }
}
