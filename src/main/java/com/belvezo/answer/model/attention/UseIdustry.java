/*
 * Groups an industry_id and industry_name with a list of UsersIndustryTip entries, exposed through
 * setters and getters that store and hand back the same references.
 */
package com.belvezo.answer.model.attention;

import java.io.Serializable;
import java.util.List;

public class UseIdustry implements Serializable {

	private static final long serialVersionUID = -5421549283857852986L;

	private int industry_id;

	private String industry_name;

	private List<UsersIndustryTip> users_industry_tip;

	public int getIndustry_id() {
		return industry_id;
	}

	public void setIndustry_id(int industry_id) {
		this.industry_id = industry_id;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries changes this
	 * object's list too; it is null until set.
	 */
	public List<UsersIndustryTip> getUsers_industry_tip() {
		return users_industry_tip;
	}

	public void setUsers_industry_tip(List<UsersIndustryTip> users_industry_tip) {
		this.users_industry_tip = users_industry_tip;
	}

	public String getIndustry_name() {
		return industry_name;
	}

	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}

	@Override
	public String toString() {
		return "UseIdustry [industry_id=" + industry_id + ", industry_name="
				+ industry_name + ", users_industry_tip=" + users_industry_tip
				+ "]";
	}
	
	

}
