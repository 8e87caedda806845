/*
 * Holds one banner's five String values behind getters and setters that store and return them
 * unchanged, with no checks, so any field never set reads null.
 */
package com.wf.cydx.bean;

public class Banner {
    private String AD_ID;
    private String HEADURL;//链接图片
    private String LINK;//链接地址
    /**
     * OPENTYPE and TYPE are free text here: this class defines no allowed values, so callers
     * decide how each string is handled.
     */
    private String OPENTYPE;//打开方式
    private String TYPE;//类型

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public String getHEADURL() {
        return HEADURL;
    }

    public void setHEADURL(String HEADURL) {
        this.HEADURL = HEADURL;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getOPENTYPE() {
        return OPENTYPE;
    }

    public void setOPENTYPE(String OPENTYPE) {
        this.OPENTYPE = OPENTYPE;
    }

    public String getAD_ID() {
        return AD_ID;
    }

    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }
}
