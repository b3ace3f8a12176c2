/*
 * Holds one attention record as seven String fields, linking a source_tuid to a target_tuid
 * together with a timestamp, nick_name, pic and uinfo, read and written only through plain getters
 * and setters that store values without any checks.
 */
package com.belvezo.answer.model.attention;

import java.io.Serializable;

public class Attention implements Serializable {
	/**
	 * Java serialization checks this value when reading a stream, so changing it makes previously
	 * serialized Attention objects fail to deserialize.
	 */
	private static final long serialVersionUID = 5052973201766338622L;
	private String _id;
	private String source_tuid;
	private String target_tuid;
	private String timestamp;
	private String nick_name;
	private String pic;
	private String uinfo;
	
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
	public String getTarget_tuid() {
		return target_tuid;
	}
	public void setTarget_tuid(String target_tuid) {
		this.target_tuid = target_tuid;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getUinfo() {
		return uinfo;
	}
	public void setUinfo(String uinfo) {
		this.uinfo = uinfo;
	}
	/**
	 * Any unset field prints as the text null, because string concatenation turns a null reference
	 * into "null".
	 */
	@Override
	public String toString() {
		return "Attention [_id=" + _id + ", source_tuid=" + source_tuid
				+ ", target_tuid=" + target_tuid + ", timestamp=" + timestamp
				+ ", nick_name=" + nick_name + ", pic=" + pic + ", uinfo="
				+ uinfo + "]";
	}
	
	
}
