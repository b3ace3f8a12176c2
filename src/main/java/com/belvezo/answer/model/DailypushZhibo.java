/*
 * Holds one paged response: a message and status code, paging counters and a list of entries. Each
 * entry describes one recommended item with its title, text, links, picture, and live start and
 * end times. Every accessor only stores or returns its field, with no checks or copying, so the
 * list passed to setData is the same object later returned by getData. Unset int fields read as 0,
 * and unset strings and the list read as null.
 */
package com.belvezo.answer.model;

import java.util.List;

public class DailypushZhibo {

	private String msg;
	private int all_page;
	private int code;
	private int size;
	private int count;
	private int page;
	/**
	 * This is null until setData is called, so callers must check it before iterating. An empty
	 * list is stored as given.
	 */
	private List<DataEntity> data;

	public void setMsg(String msg) {
		this.msg = msg;
	}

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

	public String getMsg() {
		return msg;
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

	/**
	 * The class is static, so entries exist independently of any outer response object and can be
	 * created on their own.
	 */
	public static class DataEntity {
		private String _id;
		private int is_recommend;
		private String recommend_info;
		private String recommend_title;
		private String recommend_infourl;
		/**
		 * The start and end times, like recommend_time, are kept as the raw strings given to the
		 * setters. Nothing here parses or compares them.
		 */
		private String recommend_live_endtime;
		private String recommend_live_starttime;
		private String recommend_picurl;
		private String recommend_time;
		private int recommend_type;
		private String live_id;
		/**
		 * The flag-like fields is_recommend, recommend_type and is_reservation are plain ints,
		 * accepted without any range check.
		 */
		private int is_reservation;

		public void set_id(String _id) {
			this._id = _id;
		}

		public void setIs_recommend(int is_recommend) {
			this.is_recommend = is_recommend;
		}

		public void setRecommend_info(String recommend_info) {
			this.recommend_info = recommend_info;
		}

		public void setRecommend_title(String recommend_title) {
			this.recommend_title = recommend_title;
		}

		public void setRecommend_infourl(String recommend_infourl) {
			this.recommend_infourl = recommend_infourl;
		}

		public void setRecommend_live_endtime(String recommend_live_endtime) {
			this.recommend_live_endtime = recommend_live_endtime;
		}

		public void setRecommend_live_starttime(String recommend_live_starttime) {
			this.recommend_live_starttime = recommend_live_starttime;
		}

		public void setRecommend_picurl(String recommend_picurl) {
			this.recommend_picurl = recommend_picurl;
		}

		public void setRecommend_time(String recommend_time) {
			this.recommend_time = recommend_time;
		}

		public void setRecommend_type(int recommend_type) {
			this.recommend_type = recommend_type;
		}

		public void setLive_id(String live_id) {
			this.live_id = live_id;
		}

		public void setIs_reservation(int is_reservation) {
			this.is_reservation = is_reservation;
		}

		public String get_id() {
			return _id;
		}

		public int getIs_recommend() {
			return is_recommend;
		}

		public String getRecommend_info() {
			return recommend_info;
		}

		public String getRecommend_title() {
			return recommend_title;
		}

		public String getRecommend_infourl() {
			return recommend_infourl;
		}

		public String getRecommend_live_endtime() {
			return recommend_live_endtime;
		}

		public String getRecommend_live_starttime() {
			return recommend_live_starttime;
		}

		public String getRecommend_picurl() {
			return recommend_picurl;
		}

		public String getRecommend_time() {
			return recommend_time;
		}

		public int getRecommend_type() {
			return recommend_type;
		}

		public String getLive_id() {
			return live_id;
		}

		public int getIs_reservation() {
			return is_reservation;
		}
	}
}
