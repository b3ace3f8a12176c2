/*
 * Holds the status code, message and a single data object, which contains a teacher record and a
 * list of evaluation entries. The teacher record holds ids, counts, satisfaction text and the
 * boolean isAttention. Each evaluation entry is a name and an id. Every type here implements
 * Serializable, so the whole tree can be written out as long as each list it holds is itself
 * serializable.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;
import java.util.List;

public class TopicEndTeacher implements Serializable {


	private static final long serialVersionUID = 1L;

	private String msg;
	private int code;
	private DataEntity data;

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity implements Serializable {

		private TeacherEntity teacher;

		private List<EvaluationEntity> evaluation;

		public void setTeacher(TeacherEntity teacher) {
			this.teacher = teacher;
		}

		public void setEvaluation(List<EvaluationEntity> evaluation) {
			this.evaluation = evaluation;
		}

		public TeacherEntity getTeacher() {
			return teacher;
		}

		public List<EvaluationEntity> getEvaluation() {
			return evaluation;
		}

		public static class TeacherEntity implements Serializable {

			/**
			 * _id and teach_id are held as separate ints, and nothing here links or checks them
			 * against each other.
			 */
			private int _id;
			private String nick_name;
			private String pic;
			private int target_num;
			private int teach_id;
			private String satisfaction;
			private int qiangda_num;
			private boolean isAttention;

			/**
			 * The parameter is named id, but it sets _id.
			 */
			public void set_id(int id) {
				this._id = id;
			}

			public void setNick_name(String nick_name) {
				this.nick_name = nick_name;
			}

			public void setPic(String pic) {
				this.pic = pic;
			}

			public void setTarget_num(int target_num) {
				this.target_num = target_num;
			}

			public void setTeach_id(int teach_id) {

				this.teach_id = teach_id;
			}

			public void setSatisfaction(String satisfaction) {
				this.satisfaction = satisfaction;
			}

			public void setQiangda_num(int qiangda_num) {
				this.qiangda_num = qiangda_num;
			}

			public void setIsAttention(boolean isAttention) {
				this.isAttention = isAttention;
			}

			public int get_id() {
				return _id;
			}

			public String getNick_name() {
				return nick_name;
			}

			public String getPic() {
				return pic;
			}

			public int getTarget_num() {
				return target_num;
			}

			public int getTeach_id() {
				return teach_id;
			}

			public String getSatisfaction() {
				return satisfaction;
			}

			public int getQiangda_num() {
				return qiangda_num;
			}

			/**
			 * The getter for isAttention is named isIsAttention. It adds the boolean is prefix in
			 * front of a field name that already starts with is.
			 */
			public boolean isIsAttention() {
				return isAttention;
			}
		}

		public static class EvaluationEntity implements Serializable {

			private String name;
			private int id;

			public void setName(String name) {
				this.name = name;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public int getId() {
				return id;
			}

			@Override
			public String toString() {
				// Prints only name and id. A null name prints as null.
				return "EvaluationEntity [name=" + name + ", id=" + id + "]";
			}
		}
	}
}
