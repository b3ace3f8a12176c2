/*
 * Serializable holder for one person record: id, avatar, name, qiangda_num, satisfaction,
 * target_num, a tips string and two flags. The flags are Boolean objects with defaults, while the
 * counts are primitive ints that start at 0. Only getters, setters and toString act on the fields,
 * and nothing validates or derives a value.
 */
package com.belvezo.answer.model.home;

import java.io.Serializable;

/** 
 * @ClassName: TeacherData 
 * @Description: 首页达人数据
 * 
 */
public class TeacherData implements Serializable{

	private static final long serialVersionUID = 1L;

	private int 	teach_id;		//达人ID
	private	String 	pic;			//达人头像
	private String  nick_name;		//达人名字
	private	int 	qiangda_num;	//抢答数
	/**
	 * Satisfaction is stored as free text, so its format and range are whatever the setter
	 * receives.
	 */
	private	String 	satisfaction;	//满意度
	private	int 	target_num;		//目标数
	/**
	 * Starts true, so a record never marked otherwise reports the flag as set; as a Boolean
	 * wrapper it can also hold null, and unboxing a null from getIsV() into a boolean throws
	 * NullPointerException.
	 */
	private Boolean isV = true;		//是否v标志
    /**
     * Starts false; the same null caveat as isV applies when the value is unboxed.
     */
    private Boolean isAttention = false;	//是否关注
	private String tips;
	
	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	@Override
	public String toString() {
		return "TeacherData [teach_id=" + teach_id + ", pic=" + pic
				+ ", nick_name=" + nick_name + ", qiangda_num=" + qiangda_num
				+ ", satisfaction=" + satisfaction + ", target_num="
				+ target_num + ", isV=" + isV + ", isAttention=" + isAttention
				+ ", tips=" + tips + "]";
	}

	public Boolean getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(Boolean isAttention) {
		this.isAttention = isAttention;
	}

	public int getTeach_id() {
		return teach_id;
	}

	public void setTeach_id(int teach_id) {
		this.teach_id = teach_id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getSatisfaction() {
		return satisfaction;
	}

	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}

	public int getQiangda_num() {
		return qiangda_num;
	}

	public void setQiangda_num(int qiangda_num) {
		this.qiangda_num = qiangda_num;
	}

	public int getTarget_num() {
		return target_num;
	}

	public void setTarget_num(int target_num) {
		this.target_num = target_num;
	}

	public Boolean getIsV() {
		return isV;
	}

	public void setIsV(Boolean isV) {
		this.isV = isV;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

}
