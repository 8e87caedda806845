/*
 * Holds one course category record, with a getter and setter for each field and no logic of its
 * own.
 */
package com.wf.cydx.bean;

public class CourseType {
    /**
     * ORDERID is the only int field, so it defaults to 0 when never set, while the String fields
     * default to null. An unset ORDERID cannot be told apart from an explicit 0.
     */
    private int ORDERID;
    private String ICO;
    private String COURSECLASS_ID;
    private String TYPE;
    /**
     * ISSHOW is kept as a String, so a caller testing it must compare text and handle null.
     */
    private String ISSHOW;
    private String NAME;

    public int getORDERID() {
        return ORDERID;
    }

    public void setORDERID(int ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getICO() {
        return ICO;
    }

    public void setICO(String ICO) {
        this.ICO = ICO;
    }

    public String getCOURSECLASS_ID() {
        return COURSECLASS_ID;
    }

    public void setCOURSECLASS_ID(String COURSECLASS_ID) {
        this.COURSECLASS_ID = COURSECLASS_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getISSHOW() {
        return ISSHOW;
    }

    public void setISSHOW(String ISSHOW) {
        this.ISSHOW = ISSHOW;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
