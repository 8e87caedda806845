/*
 * Holds one row of a user's progress on a course item: course, chapter and course-detail
 * identifiers and names, CREDIT, USERID, LASTTIME and the two length values VEDIOLENGTH and
 * RECORDLENGTH. All of them are Strings that the getters and setters store and return unchanged.
 * Because the class implements Serializable, a whole row can go through Java serialization in one
 * piece, and renaming or retyping a field changes that serialized form.
 */
package com.wf.cydx.bean;

import java.io.Serializable;

public class MyScoreOfNetStu implements Serializable{
	/**
	 * VEDIOLENGTH and RECORDLENGTH are text, not numbers. Comparing the recorded length against
	 * the total therefore needs both parsed first, and the caller must handle a null or
	 * non-numeric value.
	 */
	private String VEDIOLENGTH;
	private String CREDIT;
	private String COURSEDETAILID;
	private String LASTTIME;
	private String CHAPTERENAME;
	private String COURSEID;
	private String USERID;
	private String COURSENAME;
	private String COURSEDETAILNAME;
	private String RECORDLENGTH;
	private String CHAPTERID;
	public String getVEDIOLENGTH() {
		return VEDIOLENGTH;
	}
	public void setVEDIOLENGTH(String vEDIOLENGTH) {
		VEDIOLENGTH = vEDIOLENGTH;
	}
	public String getCREDIT() {
		return CREDIT;
	}
	public void setCREDIT(String cREDIT) {
		CREDIT = cREDIT;
	}
	public String getCOURSEDETAILID() {
		return COURSEDETAILID;
	}
	public void setCOURSEDETAILID(String cOURSEDETAILID) {
		COURSEDETAILID = cOURSEDETAILID;
	}
	public String getLASTTIME() {
		return LASTTIME;
	}
	public void setLASTTIME(String lASTTIME) {
		LASTTIME = lASTTIME;
	}
	public String getCHAPTERENAME() {
		return CHAPTERENAME;
	}
	public void setCHAPTERENAME(String cHAPTERENAME) {
		CHAPTERENAME = cHAPTERENAME;
	}
	public String getCOURSEID() {
		return COURSEID;
	}
	public void setCOURSEID(String cOURSEID) {
		COURSEID = cOURSEID;
	}
	public String getUSERID() {
		return USERID;
	}
	public void setUSERID(String uSERID) {
		USERID = uSERID;
	}
	public String getCOURSENAME() {
		return COURSENAME;
	}
	public void setCOURSENAME(String cOURSENAME) {
		COURSENAME = cOURSENAME;
	}
	public String getCOURSEDETAILNAME() {
		return COURSEDETAILNAME;
	}
	public void setCOURSEDETAILNAME(String cOURSEDETAILNAME) {
		COURSEDETAILNAME = cOURSEDETAILNAME;
	}
	public String getRECORDLENGTH() {
		return RECORDLENGTH;
	}
	public void setRECORDLENGTH(String rECORDLENGTH) {
		RECORDLENGTH = rECORDLENGTH;
	}
	public String getCHAPTERID() {
		return CHAPTERID;
	}
	public void setCHAPTERID(String cHAPTERID) {
		CHAPTERID = cHAPTERID;
	}
	
}
