/*
 * Holds one supervision record as three plain strings, SUPERVISOR_NAME, SUPERVISOR_ID and
 * CTEATETIME, whose getters and setters store and return them unchanged. The class is neither
 * Serializable nor Parcelable.
 */
package com.wf.cydx.bean;

public class SupervisionrecordBean {
	private String SUPERVISOR_NAME;
	private String SUPERVISOR_ID;
	private String CTEATETIME;
	public String getSUPERVISOR_NAME() {
		return SUPERVISOR_NAME;
	}
	public void setSUPERVISOR_NAME(String sUPERVISOR_NAME) {
		SUPERVISOR_NAME = sUPERVISOR_NAME;
	}
	public String getSUPERVISOR_ID() {
		return SUPERVISOR_ID;
	}
	public void setSUPERVISOR_ID(String sUPERVISOR_ID) {
		SUPERVISOR_ID = sUPERVISOR_ID;
	}
	public String getCTEATETIME() {
		return CTEATETIME;
	}
	public void setCTEATETIME(String cTEATETIME) {
		CTEATETIME = cTEATETIME;
	}
	
}
