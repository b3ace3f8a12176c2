/*
 * Serializable tag with an int id and an optional name, built through one of three constructors
 * and changed through setters.
 */
package com.belvezo.answer.model.tips;

import java.io.Serializable;

/** 
* @ClassName: UsersIndustryTip 
* @Description: 用户行业标签实体类
*/
public class UsersIndustryTip implements Serializable{

	private static final long serialVersionUID = 2456325680629600886L;
	private int industry_tip_id;
	/**
	 * The explicit null matches the default, and the no-argument and one-argument constructors
	 * leave it so, making toString print name=null for those.
	 */
	private String name = null;
	/**
	 * Leaves the id at 0 and the name null.
	 */
	public UsersIndustryTip(){}

	/**
	 * Sets only the id; the name stays null until setName is called.
	 */
	public UsersIndustryTip(int industry_tip_id){
		this.industry_tip_id = industry_tip_id;
	}
	
	public UsersIndustryTip(int industry_tip_id, String name){
		this.industry_tip_id = industry_tip_id;
		this.name = name;
	}
	
	public int getIndustry_tip_id() {
		return industry_tip_id;
	}
	public void setIndustry_tip_id(int industry_tip_id) {
		this.industry_tip_id = industry_tip_id;
	}
	@Override
	public String toString() {
		return "UsersIndustryTip [industry_tip_id=" + industry_tip_id
				+ ", name=" + name + "]";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
}
