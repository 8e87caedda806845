/*
 * Holds one record of four String values with getters and setters. It is Serializable, and all its
 * fields are Strings, so it can be written and read back whole.
 */
package com.wf.cydx.bean;

import java.io.Serializable;

public class MyScore implements Serializable {

    private String PLANID;
    private String SIGNTIME;
    private String KC_MC;
    /**
     * XF is text, so any numeric use across records requires parsing, and a null value stays null.
     */
    private String XF;

    public String getPLANID() {
        return PLANID;
    }

    public void setPLANID(String PLANID) {
        this.PLANID = PLANID;
    }

    public String getSIGNTIME() {
        return SIGNTIME;
    }

    public void setSIGNTIME(String SIGNTIME) {
        this.SIGNTIME = SIGNTIME;
    }

    public String getKC_MC() {
        return KC_MC;
    }

    public void setKC_MC(String KC_MC) {
        this.KC_MC = KC_MC;
    }

    public String getXF() {
        return XF;
    }

    public void setXF(String XF) {
        this.XF = XF;
    }
}
