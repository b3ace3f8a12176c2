/*
 * Holds one parent entry of an expandable list: title, teacher name and time text, trial and full
 * video links, a cover picture, course and package ids, a child list and several plain string
 * values. Extending AbstractExpandableItem and implementing MultiItemEntity lets an adapter from
 * the same library treat it as a collapsible top-level row, with the type and level both fixed at
 * 1. Every other member is a getter or setter over a private field with no checks, so any field
 * reads as null until it is set.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Level1Bean extends AbstractExpandableItem implements MultiItemEntity {
    private String title;      //标题
    private String teacher_name;//老师名字
    private String timetext;    //上课时间
    private String try_video;   //试看视频链接
    private String video;       //要播放的视频
    /**
     * This list is its own field, separate from the sub-item list that AbstractExpandableItem
     * keeps, and nothing in this class links the two.
     */
    private List<MultiItemEntity> item_list; //子类列表
    private String video_pic;   //视频封面图片
    private String cid;      //课程id
    private String cpid;    //课程套餐id
    /**
     * Kept as text rather than a boolean, so callers compare its string value, and it is null when
     * never set.
     */
    private String istry;   //是否能试听
    private String dml;
    private String memberid; //登录用户id
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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

    public List<MultiItemEntity> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<MultiItemEntity> item_list) {
        this.item_list = item_list;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    /**
     * Returns the constant 1 for every instance, and a multi-type adapter uses this value to pick
     * the layout registered for type 1. Another bean shown in the same adapter needs a different
     * number to get a different layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Fixed at depth 1 in the expandable hierarchy whatever item_list holds, so each instance
     * always reports itself as a top-level parent.
     */
    @Override
    public int getLevel() {
        return 1;
    }


    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getIstry() {
        return istry;
    }

    public void setIstry(String istry) {
        this.istry = istry;
    }

    public String getDml() {
        return dml;
    }

    public void setDml(String dml) {
        this.dml = dml;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Prints item_list last, and each child is turned to text through its own toString, so the
     * output grows with the child count. A null list prints as null.
     */
    @Override
    public String toString() {
        return "Level1Bean{" +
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
