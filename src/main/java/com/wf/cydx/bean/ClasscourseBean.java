/*
 * Carries three String values through getters and setters that store and return them unchanged,
 * with no validation, so an unset field reads null.
 */
package com.wf.cydx.bean;

public class ClasscourseBean {
    /**
     * Held as text; no parsing or format check happens in this class.
     */
    private String PLAN_STARTTIME;
    private String XWQYPLAN_ID;
    private String KC_MC;

    public String getPLAN_STARTTIME() {
        return PLAN_STARTTIME;
    }

    public void setPLAN_STARTTIME(String PLAN_STARTTIME) {
        this.PLAN_STARTTIME = PLAN_STARTTIME;
    }

    public String getXWQYPLAN_ID() {
        return XWQYPLAN_ID;
    }

    public void setXWQYPLAN_ID(String XWQYPLAN_ID) {
        this.XWQYPLAN_ID = XWQYPLAN_ID;
    }

    public String getKC_MC() {
        return KC_MC;
    }

    public void setKC_MC(String KC_MC) {
        this.KC_MC = KC_MC;
    }
}
