/*
 * Holds one record of three String values with getters and setters. It is Serializable, and all
 * its fields are Strings, so it can go through standard Java serialization as a whole.
 */
package com.wf.cydx.bean;

import java.io.Serializable;

public class MyLiveScore implements Serializable {

    /**
     * HOUR is text, so any numeric use needs parsing, and null stays null.
     */
    private String HOUR;
    private String CREATETIME;
    private String NAME;

    public String getHOUR() {
        return HOUR;
    }

    public void setHOUR(String HOUR) {
        this.HOUR = HOUR;
    }

    public String getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(String CREATETIME) {
        this.CREATETIME = CREATETIME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

}
