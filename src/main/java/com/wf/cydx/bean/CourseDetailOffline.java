/*
 * Holds one offline course record as a set of String fields plus a list of nested Plan entries.
 * Every accessor only returns or replaces its field, with no parsing, format check or range check.
 * Each field therefore reads null until set and keeps whatever string is assigned. The nested Plan
 * objects are separate static instances reached only through planList. That list is shared by
 * reference between this object and the code that passed it in.
 */
package com.wf.cydx.bean;

import java.util.List;

public class CourseDetailOffline {
    /**
     * PLAN_STARTTIME and PLAN_ENDTIME are kept as text rather than date types, so any ordering or
     * comparison of them needs parsing by the caller. This class never checks that the start comes
     * before the end.
     */
    private String PLAN_STARTTIME;
    private String KC_LX;
    /**
     * PLAN_LATITUDE, and PLAN_LONGITUDE below, are strings. Any numeric use must parse them first,
     * and a null or non-numeric value passes through these accessors unchanged.
     */
    private String PLAN_LATITUDE;
    private String PLAN_TEACHERNAME;
    private String PLAN_SHANGWU_JS;
    /**
     * This TYPE is separate from the TYPE field of the nested Plan class, so setting one never
     * changes the other.
     */
    private String TYPE;
    private String XWQYKC_ID;
    private String XWQYPLAN_ID;
    private String KC_YQ;
    private String KC_ID;
    private String PLAN_WANSHANG_KS;
    private String GUANLIYUAN;
    private String PLAN_KKFS;
    /**
     * PLAN_MAXNUM is text, not a number. A caller that needs a count must parse it and handle null
     * or non-numeric values itself.
     */
    private String PLAN_MAXNUM;
    private String PIC;
    private String KC_XXXX;
    private String PLAN_PLACE;
    private String KC_XF;
    private String PLANTYPE;
    private String PLAN_ENDTIME;
    private String KC_ZJ;
    private String PLAN_TEACHERZGH;
    private String PLAN_COURSEID;
    private String PLAN_YEAR;
    private String PLAN_SHANGWU_KS;
    private String PLAN_XIAWU_KS;
    private String PLAN_LONGITUDE;

    /**
     * planList holds the nested Plan entries and stays null until setPlanList is called, so
     * callers must check for null before iterating it.
     */
    private List<Plan> planList;
    private String PLAN_WANSHANG_JS;
    private String KC_JG;
    private String DEP_CODE;
    private String KC_JJ;
    private String KC_FF;
    private String BJ;
    private String BANZHUREN;
    private String TY_DISPLAY;
    private String KC_FL;
    private String PLAN_XIAWU_JS;
    private String KC_MC;
    /**
     * detail follows the usual getDetail/setDetail naming. Like every String field here, it is
     * null until set.
     */
    private String detail;

    /**
     * Each accessor repeats its field name exactly, as getPLAN_XIAWU_JS does for PLAN_XIAWU_JS.
     * Renaming a field without its accessors, or the reverse, breaks any code that matches the two
     * by name.
     */
    public String getPLAN_XIAWU_JS() {
        return PLAN_XIAWU_JS;
    }

    public void setPLAN_XIAWU_JS(String PLAN_XIAWU_JS) {
        this.PLAN_XIAWU_JS = PLAN_XIAWU_JS;
    }

    public String getKC_MC() {
        return KC_MC;
    }

    public void setKC_MC(String KC_MC) {
        this.KC_MC = KC_MC;
    }

    public String getPLAN_STARTTIME() {
        return PLAN_STARTTIME;
    }

    public void setPLAN_STARTTIME(String PLAN_STARTTIME) {
        this.PLAN_STARTTIME = PLAN_STARTTIME;
    }

    public String getPLAN_WANSHANG_JS() {
        return PLAN_WANSHANG_JS;
    }

    public void setPLAN_WANSHANG_JS(String PLAN_WANSHANG_JS) {
        this.PLAN_WANSHANG_JS = PLAN_WANSHANG_JS;
    }

    public String getKC_JG() {
        return KC_JG;
    }

    public void setKC_JG(String KC_JG) {
        this.KC_JG = KC_JG;
    }

    public String getDEP_CODE() {
        return DEP_CODE;
    }

    public void setDEP_CODE(String DEP_CODE) {
        this.DEP_CODE = DEP_CODE;
    }

    public String getKC_JJ() {
        return KC_JJ;
    }

    public void setKC_JJ(String KC_JJ) {
        this.KC_JJ = KC_JJ;
    }

    public String getKC_FF() {
        return KC_FF;
    }

    public void setKC_FF(String KC_FF) {
        this.KC_FF = KC_FF;
    }

    public String getBJ() {
        return BJ;
    }

    public void setBJ(String BJ) {
        this.BJ = BJ;
    }

    public String getBANZHUREN() {
        return BANZHUREN;
    }

    public void setBANZHUREN(String BANZHUREN) {
        this.BANZHUREN = BANZHUREN;
    }

    public String getTY_DISPLAY() {
        return TY_DISPLAY;
    }

    public void setTY_DISPLAY(String TY_DISPLAY) {
        this.TY_DISPLAY = TY_DISPLAY;
    }

    public String getKC_FL() {
        return KC_FL;
    }

    public void setKC_FL(String KC_FL) {
        this.KC_FL = KC_FL;
    }

    public String getKC_LX() {
        return KC_LX;
    }

    public void setKC_LX(String KC_LX) {
        this.KC_LX = KC_LX;
    }

    public String getPLAN_LATITUDE() {
        return PLAN_LATITUDE;
    }

    public void setPLAN_LATITUDE(String PLAN_LATITUDE) {
        this.PLAN_LATITUDE = PLAN_LATITUDE;
    }

    public String getPLAN_TEACHERNAME() {
        return PLAN_TEACHERNAME;
    }

    public void setPLAN_TEACHERNAME(String PLAN_TEACHERNAME) {
        this.PLAN_TEACHERNAME = PLAN_TEACHERNAME;
    }

    public String getPLAN_SHANGWU_JS() {
        return PLAN_SHANGWU_JS;
    }

    public void setPLAN_SHANGWU_JS(String PLAN_SHANGWU_JS) {
        this.PLAN_SHANGWU_JS = PLAN_SHANGWU_JS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getXWQYKC_ID() {
        return XWQYKC_ID;
    }

    public void setXWQYKC_ID(String XWQYKC_ID) {
        this.XWQYKC_ID = XWQYKC_ID;
    }

    public String getXWQYPLAN_ID() {
        return XWQYPLAN_ID;
    }

    public String getKC_YQ() {
        return KC_YQ;
    }

    public void setKC_YQ(String KC_YQ) {
        this.KC_YQ = KC_YQ;
    }

    public String getKC_ID() {
        return KC_ID;
    }

    public void setKC_ID(String KC_ID) {
        this.KC_ID = KC_ID;
    }

    public String getPLAN_WANSHANG_KS() {
        return PLAN_WANSHANG_KS;
    }

    public void setPLAN_WANSHANG_KS(String PLAN_WANSHANG_KS) {
        this.PLAN_WANSHANG_KS = PLAN_WANSHANG_KS;
    }

    public String getGUANLIYUAN() {
        return GUANLIYUAN;
    }

    public void setGUANLIYUAN(String GUANLIYUAN) {
        this.GUANLIYUAN = GUANLIYUAN;
    }

    public String getPLAN_KKFS() {
        return PLAN_KKFS;
    }

    public void setPLAN_KKFS(String PLAN_KKFS) {
        this.PLAN_KKFS = PLAN_KKFS;
    }

    public String getPLAN_MAXNUM() {
        return PLAN_MAXNUM;
    }

    public void setPLAN_MAXNUM(String PLAN_MAXNUM) {
        this.PLAN_MAXNUM = PLAN_MAXNUM;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getKC_XXXX() {
        return KC_XXXX;
    }

    public void setKC_XXXX(String KC_XXXX) {
        this.KC_XXXX = KC_XXXX;
    }

    public String getPLAN_PLACE() {
        return PLAN_PLACE;
    }

    public void setPLAN_PLACE(String PLAN_PLACE) {
        this.PLAN_PLACE = PLAN_PLACE;
    }

    public String getKC_XF() {
        return KC_XF;
    }

    public void setKC_XF(String KC_XF) {
        this.KC_XF = KC_XF;
    }

    public String getPLANTYPE() {
        return PLANTYPE;
    }

    public void setPLANTYPE(String PLANTYPE) {
        this.PLANTYPE = PLANTYPE;
    }

    public String getPLAN_ENDTIME() {
        return PLAN_ENDTIME;
    }

    public void setPLAN_ENDTIME(String PLAN_ENDTIME) {
        this.PLAN_ENDTIME = PLAN_ENDTIME;
    }

    public String getKC_ZJ() {
        return KC_ZJ;
    }

    public void setKC_ZJ(String KC_ZJ) {
        this.KC_ZJ = KC_ZJ;
    }

    public String getPLAN_TEACHERZGH() {
        return PLAN_TEACHERZGH;
    }

    public void setPLAN_TEACHERZGH(String PLAN_TEACHERZGH) {
        this.PLAN_TEACHERZGH = PLAN_TEACHERZGH;
    }

    public String getPLAN_COURSEID() {
        return PLAN_COURSEID;
    }

    public void setPLAN_COURSEID(String PLAN_COURSEID) {
        this.PLAN_COURSEID = PLAN_COURSEID;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
    public String getPLAN_YEAR() {
        return PLAN_YEAR;
    }

    public void setPLAN_YEAR(String PLAN_YEAR) {
        this.PLAN_YEAR = PLAN_YEAR;
    }

    public String getPLAN_SHANGWU_KS() {
        return PLAN_SHANGWU_KS;
    }

    public void setPLAN_SHANGWU_KS(String PLAN_SHANGWU_KS) {
        this.PLAN_SHANGWU_KS = PLAN_SHANGWU_KS;
    }

    public String getPLAN_XIAWU_KS() {
        return PLAN_XIAWU_KS;
    }

    public void setPLAN_XIAWU_KS(String PLAN_XIAWU_KS) {
        this.PLAN_XIAWU_KS = PLAN_XIAWU_KS;
    }

    public String getPLAN_LONGITUDE() {
        return PLAN_LONGITUDE;
    }

    public void setPLAN_LONGITUDE(String PLAN_LONGITUDE) {
        this.PLAN_LONGITUDE = PLAN_LONGITUDE;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing Plan entries through the
     * result changes this object's list.
     */
    public List<Plan> getPlanList() {
        return planList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getPlanList.
     */
    public void setPlanList(List<Plan> planList) {
        this.planList = planList;
    }

    /**
     * Plan is a static nested class, so it can be built without a CourseDetailOffline and holds no
     * link back to one. Its only tie to the outer object is membership in planList.
     */
    public static class Plan {
        private String QRCODE;
        private String ETIME;
        private String PLANSUB_ID;
        /**
         * STIME and ETIME are plain strings, so nothing here checks their format or that STIME
         * comes before ETIME.
         */
        private String STIME;
        private String TYPE;
        private String PLANID;
        /**
         * XF is text like the outer fields. No method combines it with anything in the outer
         * object or across the entries of planList.
         */
        private String XF;

        public String getETIME() {
            return ETIME;
        }

        public void setETIME(String ETIME) {
            this.ETIME = ETIME;
        }

        public String getPLANID() {
            return PLANID;
        }

        public void setPLANID(String PLANID) {
            this.PLANID = PLANID;
        }

        public String getQRCODE() {
            return QRCODE;
        }

        public void setQRCODE(String QRCODE) {
            this.QRCODE = QRCODE;
        }

        public String getPLANSUB_ID() {
            return PLANSUB_ID;
        }

        public void setPLANSUB_ID(String PLANSUB_ID) {
            this.PLANSUB_ID = PLANSUB_ID;
        }

        public String getSTIME() {
            return STIME;
        }

        public void setSTIME(String STIME) {
            this.STIME = STIME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getXF() {
            return XF;
        }

        public void setXF(String XF) {
            this.XF = XF;
        }
    }
}
