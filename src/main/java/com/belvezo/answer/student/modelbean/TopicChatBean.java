/*
 * Holds one conversation topic between a student and a teacher: ids, several Integer status and
 * type codes, an update time, names, the teacher's picture, the list of replies, the
 * dissatisfaction entries and an evaluation. It is Serializable with a pinned serialVersionUID,
 * and because the reply list, the dissatisfaction list and the evaluation are ordinary fields,
 * serializing a topic also serializes the objects they reference. Apart from a toString that
 * prints every field, the class has only getters and setters with no checks.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;
import java.util.List;

public class TopicChatBean implements Serializable {

    private static final long serialVersionUID = -6433280302692961573L;

    private String _id;//主题id
    /**
     * These codes use Integer wrappers rather than int, so each can be null when absent. Unboxing
     * a null into an int throws NullPointerException, so callers must null-check a code before
     * comparing it with a number.
     */
    private Integer teach_id;//老师id
    private Integer author_id;//学生id
    private Integer evaluation_type;//评价类型
    private Integer buns_states;//主题状态
    private Integer teacher_show_type;//老师端状态
    private Integer end_type;
    private Integer type;//主题类型
    /**
     * A Long wrapper, so an absent update time is null rather than 0.
     */
    private Long update_at;
    private String collection_id;//收藏id
    private String teach_pic;//老师头像
    private String author_name;//学生昵称
    private String teach_name;//老师昵称
    /**
     * Reached through getChatEvalutionBumanyiBeanList and setChatEvalutionBumanyiBeanList, whose
     * names differ from the field. Tools that bind by bean property see
     * chatEvalutionBumanyiBeanList, while tools that bind by field see evaluation_bumanyi.
     */
    private List<ChatEvalutionBumanyiBean> evaluation_bumanyi;
    /**
     * The list is returned as stored, with no copy, so edits through the getter change this
     * topic's replies directly.
     */
    private List<ChatBean> topic_replay;//对话列表
    private EvaluationBean evaluation;//评价

    public Integer getTeacher_show_type() {
        return teacher_show_type;
    }

    public void setTeacher_show_type(Integer teacher_show_type) {
        this.teacher_show_type = teacher_show_type;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public String getTeach_pic() {
        return teach_pic;
    }

    public void setTeach_pic(String teach_pic) {
        this.teach_pic = teach_pic;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Integer getTeach_id() {
        return teach_id;
    }

    public void setTeach_id(Integer teach_id) {
        this.teach_id = teach_id;
    }

    public Integer getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(Integer author_id) {
        this.author_id = author_id;
    }

    public Integer getEvaluation_type() {
        return evaluation_type;
    }

    public void setEvaluation_type(Integer evaluation_type) {
        this.evaluation_type = evaluation_type;
    }

    public Integer getBuns_states() {
        return buns_states;
    }

    public void setBuns_states(Integer buns_states) {
        this.buns_states = buns_states;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public List<ChatBean> getTopic_replay() {
        return topic_replay;
    }

    public void setTopic_replay(List<ChatBean> topic_replay) {
        this.topic_replay = topic_replay;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    public Long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(Long update_at) {
        this.update_at = update_at;
    }

    public Integer getEnd_type() {
        return end_type;
    }

    public void setEnd_type(Integer end_type) {
        this.end_type = end_type;
    }

    public List<ChatEvalutionBumanyiBean> getChatEvalutionBumanyiBeanList() {
        return evaluation_bumanyi;
    }

    public void setChatEvalutionBumanyiBeanList(List<ChatEvalutionBumanyiBean> evaluation_bumanyi) {
        this.evaluation_bumanyi = evaluation_bumanyi;
    }

    /**
     * Nested lists and the evaluation are printed through their own toString, so the output grows
     * with the number of replies.
     */
    @Override
    public String toString() {
        return "TopicChatBean{" +
                "_id='" + _id + '\'' +
                ", teach_id=" + teach_id +
                ", author_id=" + author_id +
                ", evaluation_type=" + evaluation_type +
                ", buns_states=" + buns_states +
                ", teacher_show_type=" + teacher_show_type +
                ", end_type=" + end_type +
                ", type=" + type +
                ", update_at=" + update_at +
                ", collection_id='" + collection_id + '\'' +
                ", teach_pic='" + teach_pic + '\'' +
                ", author_name='" + author_name + '\'' +
                ", teach_name='" + teach_name + '\'' +
                ", evaluation_bumanyi=" + evaluation_bumanyi +
                ", topic_replay=" + topic_replay +
                ", evaluation=" + evaluation +
                '}';
    }
}
