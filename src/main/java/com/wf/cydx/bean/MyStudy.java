/*
 * Describes one study plan record: XWQYPLAN_ID, teacher name, start and end times, place, latitude
 * and longitude, several further text fields and an integer openstate. Every value except
 * openstate is a String that its setter stores and its getter returns unchanged, with no
 * validation or conversion. The class implements Serializable, so a whole plan can be serialized
 * as one object.
 */
package com.wf.cydx.bean;

import java.io.Serializable;

public class MyStudy implements Serializable{
	/**
	 * openstate is the only primitive field. A plan whose openstate was never set reports 0 rather
	 * than null, and any meaning of its values is decided by callers.
	 */
	private int openstate;
	private String PLAN_TEACHERNAME;
	private String PLAN_XIAWU_JS;
	/**
	 * Start and end times are unparsed strings, so ordering or comparing plans by time depends on
	 * the format the data arrives in.
	 */
	private String PLAN_STARTTIME;
	private String XWQYPLAN_ID;
	/**
	 * Latitude and longitude are stored as text. Code that places the plan on a map or measures a
	 * distance must parse both and cope with null or malformed values.
	 */
	private String PLAN_LATITUDE;
	private String PLAN_ENDTIME;
	private String BANZHUREN;
	private String PLAN_SHANGWU_JS;
	private String KC_MC;
	private String PLAN_SHANGWU_KS;
	private String PLAN_LONGITUDE;
	private String PLAN_XIAWU_KS;
	private String PLAN_PLACE;
	private String KC_XF;
	
	public int getOpenstate() {
		return openstate;
	}
	public void setOpenstate(int openstate) {
		this.openstate = openstate;
	}
	public String getPLAN_TEACHERNAME() {
		return PLAN_TEACHERNAME;
	}
	public void setPLAN_TEACHERNAME(String pLAN_TEACHERNAME) {
		PLAN_TEACHERNAME = pLAN_TEACHERNAME;
	}
	public String getPLAN_XIAWU_JS() {
		return PLAN_XIAWU_JS;
	}
	public void setPLAN_XIAWU_JS(String pLAN_XIAWU_JS) {
		PLAN_XIAWU_JS = pLAN_XIAWU_JS;
	}
	public String getPLAN_STARTTIME() {
		return PLAN_STARTTIME;
	}
	public void setPLAN_STARTTIME(String pLAN_STARTTIME) {
		PLAN_STARTTIME = pLAN_STARTTIME;
	}
	public String getXWQYPLAN_ID() {
		return XWQYPLAN_ID;
	}
	public void setXWQYPLAN_ID(String xWQYPLAN_ID) {
		XWQYPLAN_ID = xWQYPLAN_ID;
	}
	public String getPLAN_LATITUDE() {
		return PLAN_LATITUDE;
	}
	public void setPLAN_LATITUDE(String pLAN_LATITUDE) {
		PLAN_LATITUDE = pLAN_LATITUDE;
	}
	public String getPLAN_ENDTIME() {
		return PLAN_ENDTIME;
	}
	public void setPLAN_ENDTIME(String pLAN_ENDTIME) {
		PLAN_ENDTIME = pLAN_ENDTIME;
	}
	public String getBANZHUREN() {
		return BANZHUREN;
	}
	public void setBANZHUREN(String bANZHUREN) {
		BANZHUREN = bANZHUREN;
	}
	public String getPLAN_SHANGWU_JS() {
		return PLAN_SHANGWU_JS;
	}
	public void setPLAN_SHANGWU_JS(String pLAN_SHANGWU_JS) {
		PLAN_SHANGWU_JS = pLAN_SHANGWU_JS;
	}
	public String getKC_MC() {
		return KC_MC;
	}
	public void setKC_MC(String kC_MC) {
		KC_MC = kC_MC;
	}
	public String getPLAN_SHANGWU_KS() {
		return PLAN_SHANGWU_KS;
	}
	public void setPLAN_SHANGWU_KS(String pLAN_SHANGWU_KS) {
		PLAN_SHANGWU_KS = pLAN_SHANGWU_KS;
	}
	public String getPLAN_LONGITUDE() {
		return PLAN_LONGITUDE;
	}
	public void setPLAN_LONGITUDE(String pLAN_LONGITUDE) {
		PLAN_LONGITUDE = pLAN_LONGITUDE;
	}
	public String getPLAN_XIAWU_KS() {
		return PLAN_XIAWU_KS;
	}
	public void setPLAN_XIAWU_KS(String pLAN_XIAWU_KS) {
		PLAN_XIAWU_KS = pLAN_XIAWU_KS;
	}
	public String getPLAN_PLACE() {
		return PLAN_PLACE;
	}
	public void setPLAN_PLACE(String pLAN_PLACE) {
		PLAN_PLACE = pLAN_PLACE;
	}
	public String getKC_XF() {
		return KC_XF;
	}
	public void setKC_XF(String kC_XF) {
		KC_XF = kC_XF;
	}
}
