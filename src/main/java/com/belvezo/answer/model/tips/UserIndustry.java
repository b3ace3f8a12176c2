/*
 * Serializable link between an industry id and a list of UsersIndustryTip entries, with accessors
 * and a toString.
 */
package com.belvezo.answer.model.tips;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 
* @ClassName: UserIndustry 
* @Description: 用户行业实体类
*/
public class UserIndustry implements Serializable{

	private static final long serialVersionUID = -165962511861372890L;
	private int industry_id;
	/**
	 * Created empty at construction so the getter is non-null and callers can add to it directly,
	 * unless the setter later replaces it with null.
	 */
	private List<UsersIndustryTip> users_industry_tip = new ArrayList<UsersIndustryTip>();
	public int getIndustry_id() {
		return industry_id;
	}
	public void setIndustry_id(int industry_id) {
		this.industry_id = industry_id;
	}
	public List<UsersIndustryTip> getUsers_industry_tip() {
		return users_industry_tip;
	}
	public void setUsers_industry_tip(List<UsersIndustryTip> users_industry_tip) {
		this.users_industry_tip = users_industry_tip;
	}
	@Override
	public String toString() {
		return "UserIndustry [industry_id=" + industry_id
				+ ", users_industry_tip=" + users_industry_tip + "]";
	}
	

}
