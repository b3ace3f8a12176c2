/*
 * Holds one paged list of messages with a status code and paging counters, and renders itself for
 * logging through toString. Unlike the sibling response types, it has no message text field. Each
 * entry carries its text, title, sender type, timestamp, user id, an action with its detail and
 * button label, a link and an open flag. All of these are set and read without checks.
 */
package com.belvezo.answer.model.home;

import java.util.List;

public class MessResult {


	/**
	 * Builds one line from every field. The data list is appended through List.toString, which
	 * calls each entry's own toString, so the entries print nested inside this line. A null list
	 * prints as null.
	 */
	@Override
	public String toString() {
		return "MessResult [all_page=" + all_page + ", code=" + code
				+ ", size=" + size + ", count=" + count + ", page=" + page
				+ ", data=" + data + "]";
	}

	private int all_page;
	private int code;
	private int size;
	private int count;
	private int page;
	/**
	 * This is null until setData is called, and getData returns the same list reference.
	 */
	private List<DataEntity> data;

	public void setAll_page(int all_page) {
		this.all_page = all_page;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setData(List<DataEntity> data) {
		this.data = data;
	}

	public int getAll_page() {
		return all_page;
	}

	public int getCode() {
		return code;
	}

	public int getSize() {
		return size;
	}

	public int getCount() {
		return count;
	}

	public int getPage() {
		return page;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {
		private String _id;
		private String content;
		private String from_type;
		/**
		 * The value is stored exactly as the long handed to setTimestamp. No unit or time zone is
		 * applied here.
		 */
		private long timestamp;
		private String title;
		private int type;
		private int user_id;
		private String msg_action;
		private String define_info;
		private String msg_button_text;
		private String msg_action_detail;
		private String url;
		private int is_open;

		public String getDefine_info() {
			return define_info;
		}

		public void setDefine_info(String define_info) {
			this.define_info = define_info;
		}

		public String getMsg_button_text() {
			return msg_button_text;
		}

		public void setMsg_button_text(String msg_button_text) {
			this.msg_button_text = msg_button_text;
		}

		public String getMsg_action_detail() {
			return msg_action_detail;
		}

		public void setMsg_action_detail(String msg_action_detail) {
			this.msg_action_detail = msg_action_detail;
		}

		/**
		 * Covers all thirteen fields of the entry. A field added later appears in logs only if it
		 * is added here too.
		 */
		@Override
		public String toString() {
			return "DataEntity [_id=" + _id + ", content=" + content
					+ ", from_type=" + from_type + ", timestamp=" + timestamp
					+ ", title=" + title + ", type=" + type + ", user_id="
					+ user_id + ", msg_action=" + msg_action + ", "
					+ "define_info=" + define_info + ", msg_button_text="
					+ msg_button_text + ", msg_action_detail="
					+ msg_action_detail + ", url=" + url + ", is_open="
					+ is_open + "]";
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setFrom_type(String from_type) {
			this.from_type = from_type;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUser_id(int user_id) {
			this.user_id = user_id;
		}

		public void setMsg_action(String msg_action) {
			this.msg_action = msg_action;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * is_open is kept as an int and accepted without a range check.
		 */
		public void setIs_open(int is_open) {
			this.is_open = is_open;
		}

		public String get_id() {
			return _id;
		}

		public String getContent() {
			return content;
		}

		public String getFrom_type() {
			return from_type;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		public int getUser_id() {
			return user_id;
		}

		public String getMsg_action() {
			return msg_action;
		}

		public String getUrl() {
			return url;
		}

		public int getIs_open() {
			return is_open;
		}
	}
}
