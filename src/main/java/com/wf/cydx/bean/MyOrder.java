/*
 * Holds one order record as eight String fields with plain getter and setter pairs. No method
 * validates or converts any value.
 */
package com.wf.cydx.bean;

public class MyOrder {

    private String ORDER_ID;
    /**
     * PRICE is stored as text, so arithmetic on it requires parsing. The class keeps whatever
     * string it is given, including null.
     */
    private String PRICE;
    private String COURSEID;
    private String USERID;
    private String HEADPIC;
    /**
     * CREATE_TIME is text, so sorting orders by it compares strings.
     */
    private String CREATE_TIME;
    /**
     * ORDER_STATUS is a free string, and this class defines no allowed values, so callers compare
     * it as text.
     */
    private String ORDER_STATUS;
    private String NAME;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getCOURSEID() {
        return COURSEID;
    }

    public void setCOURSEID(String COURSEID) {
        this.COURSEID = COURSEID;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getHEADPIC() {
        return HEADPIC;
    }

    public void setHEADPIC(String HEADPIC) {
        this.HEADPIC = HEADPIC;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
