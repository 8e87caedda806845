/*
 * Carries one news item as plain String properties: NEWS_ID, TITLE, SUBTITLE, AUTH, HEADPIC,
 * CONTENT, TYPE, PUBLISHTIME, HOT, LIKE and LOOKCOUNT. The getters and setters store and return
 * values unchanged. Unlike several neighbouring beans it implements neither Serializable nor
 * Parcelable, so it cannot be put into an Intent extra as it stands.
 */
package com.wf.cydx.bean;

public class News {
	private String PUBLISHTIME;
	private String HOT;
	private String SUBTITLE;
	private String NEWS_ID;
	private String LIKE;
	private String AUTH;
	private String HEADPIC;
	private String TITLE;
	/**
	 * LOOKCOUNT and LIKE are strings, so sorting or incrementing by them needs parsing first.
	 * Plain string order would put "10" before "9".
	 */
	private String LOOKCOUNT;
	private String CONTENT;
	private String TYPE;
	public String getPUBLISHTIME() {
		return PUBLISHTIME;
	}
	public void setPUBLISHTIME(String pUBLISHTIME) {
		PUBLISHTIME = pUBLISHTIME;
	}
	public String getHOT() {
		return HOT;
	}
	public void setHOT(String hOT) {
		HOT = hOT;
	}
	public String getSUBTITLE() {
		return SUBTITLE;
	}
	public void setSUBTITLE(String sUBTITLE) {
		SUBTITLE = sUBTITLE;
	}
	public String getNEWS_ID() {
		return NEWS_ID;
	}
	public void setNEWS_ID(String nEWS_ID) {
		NEWS_ID = nEWS_ID;
	}
	public String getLIKE() {
		return LIKE;
	}
	public void setLIKE(String lIKE) {
		LIKE = lIKE;
	}
	public String getAUTH() {
		return AUTH;
	}
	public void setAUTH(String aUTH) {
		AUTH = aUTH;
	}
	public String getHEADPIC() {
		return HEADPIC;
	}
	public void setHEADPIC(String hEADPIC) {
		HEADPIC = hEADPIC;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getLOOKCOUNT() {
		return LOOKCOUNT;
	}
	public void setLOOKCOUNT(String lOOKCOUNT) {
		LOOKCOUNT = lOOKCOUNT;
	}
	public String getCONTENT() {
		return CONTENT;
	}
	public void setCONTENT(String cONTENT) {
		CONTENT = cONTENT;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
}
