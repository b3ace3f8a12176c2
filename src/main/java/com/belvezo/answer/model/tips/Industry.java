/*
 * Serializable record for an industry with an int id, a name and a list of IndustryTip entries,
 * plus a toString that includes the list.
 */
package com.belvezo.answer.model.tips;

import java.io.Serializable;
import java.util.List;

/** 
* @ClassName: Industry 
* @Description: 用户行业实体类
*/
public class Industry implements Serializable{
	private static final long serialVersionUID = 6708715215108801912L;
	private int  _id;
	private String industry_name;
	/**
	 * Left null until setIndustry_tip is called, unlike the list in UserIndustry, which starts
	 * empty; callers must guard against null.
	 */
	private List<IndustryTip> industry_tip;
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getIndustry_name() {
		return industry_name;
	}
	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}
	public List<IndustryTip> getIndustry_tip() {
		return industry_tip;
	}
	public void setIndustry_tip(List<IndustryTip> industry_tip) {
		this.industry_tip = industry_tip;
	}
	@Override
	public String toString() {
		// The list prints through each element's own toString, and a null list prints as null.
		return "Industry [_id=" + _id + ", industry_name=" + industry_name
				+ ", industry_tip=" + industry_tip + "]";
	}
	 
	
}
