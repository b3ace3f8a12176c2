/*
 * Serializable holder for an id, a source_tuid value and an avatar URL, exposed only through
 * getters and setters and printed by toString.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;

/** 
 * @ClassName: AttentionData 
 * @Description: 首页-我的关注达人数据
 * 
 */
public class AttentionData implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * The id here is a string, unlike the int ids in UserInfo and TeacherData, so comparing them
	 * needs a conversion.
	 */
	private String _id;			//达人ID
	private String source_tuid;
	private String pic;			//头像url地址
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getSource_tuid() {
		return source_tuid;
	}
	public void setSource_tuid(String source_tuid) {
		this.source_tuid = source_tuid;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	@Override
	public String toString() {
		// Unset fields appear as the text null.
		return "AttentionData [_id=" + _id + ", source_tuid=" + source_tuid
				+ ", pic=" + pic + "]";
	}
	
}
