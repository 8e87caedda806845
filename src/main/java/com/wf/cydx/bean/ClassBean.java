/*
 * Holds one record as seven String fields behind getters and setters that store and return each
 * value unchanged. There are no checks, defaults or conversions, so every field is null until it
 * is set. Any value that stands for a number or a date must be parsed by the caller.
 */
package com.wf.cydx.bean;

public class ClassBean {
    private String BJ_BJJS;
    private String BJ_BJMC;
    private String BJ_FZR_XM;
    private String BJ_JSSJ;
    private String BJ_KSSJ;
    private String BJ_NJ;
    /**
     * The only field without the BJ_ prefix; like the others it is set and read on its own.
     */
    private String XWQYCLASS_ID;

    public String getBJ_BJJS() {
        return BJ_BJJS;
    }

    public void setBJ_BJJS(String BJ_BJJS) {
        this.BJ_BJJS = BJ_BJJS;
    }

    public String getBJ_FZR_XM() {
        return BJ_FZR_XM;
    }

    public void setBJ_FZR_XM(String BJ_FZR_XM) {
        this.BJ_FZR_XM = BJ_FZR_XM;
    }

    public String getXWQYCLASS_ID() {
        return XWQYCLASS_ID;
    }

    public void setXWQYCLASS_ID(String XWQYCLASS_ID) {
        this.XWQYCLASS_ID = XWQYCLASS_ID;
    }

    public String getBJ_NJ() {
        return BJ_NJ;
    }

    public void setBJ_NJ(String BJ_NJ) {
        this.BJ_NJ = BJ_NJ;
    }

    public String getBJ_JSSJ() {
        return BJ_JSSJ;
    }

    public void setBJ_JSSJ(String BJ_JSSJ) {
        this.BJ_JSSJ = BJ_JSSJ;
    }

    public String getBJ_KSSJ() {
        return BJ_KSSJ;
    }

    public void setBJ_KSSJ(String BJ_KSSJ) {
        this.BJ_KSSJ = BJ_KSSJ;
    }

    public String getBJ_BJMC() {
        return BJ_BJMC;
    }

    public void setBJ_BJMC(String BJ_BJMC) {
        this.BJ_BJMC = BJ_BJMC;
    }
}
