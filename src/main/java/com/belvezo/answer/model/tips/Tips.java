/*
 * Serializable container with two Industry slots and two UserIndustry slots, numbered 0 and 1.
 * Each slot is independent, starts null and is filled only through its setter. toString nests the
 * toString of all four objects, so its output also includes their lists.
 */
package com.belvezo.answer.model.tips;

import java.io.Serializable;

public class Tips implements Serializable{

	private static final long serialVersionUID = -7012717674306557818L;
	/**
	 * Fixed slots rather than a list, so exactly two of each kind can be held at once.
	 */
	private Industry industry0;
	private Industry industry1;
	private UserIndustry userIndustry0;
	private UserIndustry userIndustry1;
	public Industry getIndustry0() {
		return industry0;
	}
	public void setIndustry0(Industry industry0) {
		this.industry0 = industry0;
	}
	public Industry getIndustry1() {
		return industry1;
	}
	public void setIndustry1(Industry industry1) {
		this.industry1 = industry1;
	}
	public UserIndustry getUserIndustry0() {
		return userIndustry0;
	}
	public void setUserIndustry0(UserIndustry userIndustry0) {
		this.userIndustry0 = userIndustry0;
	}
	public UserIndustry getUserIndustry1() {
		return userIndustry1;
	}
	public void setUserIndustry1(UserIndustry userIndustry1) {
		this.userIndustry1 = userIndustry1;
	}
	@Override
	public String toString() {
		return "Tips [industry0=" + industry0 + ", industry1=" + industry1
				+ ", userIndustry0=" + userIndustry0 + ", userIndustry1="
				+ userIndustry1 + "]";
	}
	
}
