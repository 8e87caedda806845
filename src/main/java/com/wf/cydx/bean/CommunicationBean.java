/*
 * Holds three String values. The fields have no access modifier, so other classes in this package
 * can read and write them directly and bypass the accessors.
 */
package com.wf.cydx.bean;

public class CommunicationBean {
    String USER_ID;
    String NAME;
    String ZP;

    public String getZP() {
        return ZP;
    }

    public void setZP(String ZP) {
        this.ZP = ZP;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
