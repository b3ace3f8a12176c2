/*
 * Bundles one record of _id, teach and author ids, type and status codes, a collection_id, a list
 * of Chat entries and an optional Evaluation, all passed through accessors that neither copy nor
 * validate.
 */
package com.belvezo.answer.model.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Every numeric field is a boxed Integer and, as in MyTopicReply, the getters return it unchanged,
 * so absent values come back as null instead of throwing.
 */
public class TopicChat implements Serializable {

	private static final long serialVersionUID = -6433280302692961573L;
	private String _id;
	/**
	 * Assigning one of these getters to an int unboxes the value and throws NullPointerException
	 * when it is null.
	 */
	private Integer teach_id;
	private Integer author_id;;
	private Integer evaluation_type;;
	private Integer buns_states;
	private Integer type;
	private String collection_id;
	/**
	 * The setter keeps the caller's list and the getter returns that same list, so both sides
	 * share it; it stays null until set.
	 */
	private List<Chat> topic_replay;
	/**
	 * Null when no Evaluation was set.
	 */
	private Evaluation evaluation;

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

	public List<Chat> getTopic_replay() {
		return topic_replay;
	}

	public void setTopic_replay(List<Chat> topic_replay) {
		this.topic_replay = topic_replay;
	}

	public Evaluation getEvaluation() {
		return evaluation;
	}

	public void setEvaluation(Evaluation evaluation) {
		this.evaluation = evaluation;
	}

	/**
	 * Includes topic_replay and evaluation through their own toString, printing null for either
	 * when unset.
	 */
	@Override
	public String toString() {
		return "TopicChat [_id=" + _id + ", teach_id=" + teach_id
				+ ", author_id=" + author_id + ", evaluation_type="
				+ evaluation_type + ", buns_states=" + buns_states + ", type="
				+ type + ", collection_id=" + collection_id + ", topic_replay="
				+ topic_replay + ", evaluation=" + evaluation + "]";
	}

}
