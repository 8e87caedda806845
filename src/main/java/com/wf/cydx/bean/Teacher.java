/*
 * Holds a teacher's NAME, HEADPIC and detailUrl as strings with unvalidated accessors. Only
 * detailUrl uses camel case, so its accessor names differ in style from the other two.
 */
package com.wf.cydx.bean;

public class Teacher {
	private String NAME;
	private String HEADPIC;
	private String detailUrl;
	
	public String getHEADPIC() {
		return HEADPIC;
	}
	public void setHEADPIC(String hEADPIC) {
		HEADPIC = hEADPIC;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
}
