/*
 * Serializable record for an industry: a string id, code, name and a list of TipData entries, with
 * accessors and a toString.
 */
package com.belvezo.answer.model.industry;

import java.io.Serializable;
import java.util.List;

/** 
 * @ClassName: IndustryData 
 * @Description: 行业
 * 
 */
public class IndustryData implements  Serializable{

	private static final long serialVersionUID = -3814365574755190516L;
	private String _id;
	private String industry_code;
	private String industry_name;
	/**
	 * No list is created here, so getIndustry_tip() returns null until a setter supplies one;
	 * callers iterating it must check for null first.
	 */
	private List<TipData> industry_tip;
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getIndustry_code() {
		return industry_code;
	}
	public void setIndustry_code(String industry_code) {
		this.industry_code = industry_code;
	}
	public String getIndustry_name() {
		return industry_name;
	}
	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}
	public List<TipData> getIndustry_tip() {
		return industry_tip;
	}
	/**
	 * Keeps the caller's list reference itself, so later edits to that list show up through the
	 * getter and in toString.
	 */
	public void setIndustry_tip(List<TipData> industry_tip) {
		this.industry_tip = industry_tip;
	}
	@Override
	public String toString() {
		// Printing the list calls toString on each TipData element.
		return "IndustryData [_id=" + _id + ", industry_code=" + industry_code
				+ ", industry_name=" + industry_name + ", industry_tip="
				+ industry_tip + "]";
	}
	
}
