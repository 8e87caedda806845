/*
 * Holds a list of online course entries together with a progress number and a credit total. The
 * outer object carries these aggregate values and the list, and each OnlineCourse entry carries
 * its own fields, including two long lengths and a required flag. Nothing here computes progress
 * or totals from the entries: every value is set from outside and returned unchanged.
 */
package com.wf.cydx.bean;

import java.util.List;

public class MyOnlineCourse {
    /**
     * progress is an int defaulting to 0. It is stored as given, not derived from the entries'
     * LENGTH and RECORDLENGTH.
     */
    private int progress;
    private List<OnlineCourse> list;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * totalCredit is text, unlike progress, so arithmetic on it needs parsing and handling of
     * null.
     */
    private String totalCredit;

    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it affect this object. The list
     * is null until setList is called.
     */
    public List<OnlineCourse> getList() {
        return list;
    }

    public void setList(List<OnlineCourse> list) {
        this.list = list;
    }

    /**
     * OnlineCourse is a static nested class, so its entries exist on their own and the outer list
     * only holds references to them.
     */
    public static class OnlineCourse {
        private String COURSECLASS;
        private String COURSE_ID;
        private String HEADPIC;
        private String LOOKCOUNT;
        private String TYPE;
        private String NAME;
        private String TEACHER;

        /**
         * LENGTH and RECORDLENGTH are longs that default to 0 when unset, so a zero value cannot
         * be told apart from an explicit 0.
         */
        private long LENGTH;
        private long RECORDLENGTH;

        private boolean required;//必修

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public long getLENGTH() {
            return LENGTH;
        }

        public void setLENGTH(long LENGTH) {
            this.LENGTH = LENGTH;
        }

        public long getRECORDLENGTH() {
            return RECORDLENGTH;
        }

        public void setRECORDLENGTH(long RECORDLENGTH) {
            this.RECORDLENGTH = RECORDLENGTH;
        }

        /**
         * LASTTIME is kept as a string, so ordering entries by it compares text unless the caller
         * parses it.
         */
        private String LASTTIME;

        public String getLASTTIME() {
            return LASTTIME;
        }

        public void setLASTTIME(String LASTTIME) {
            this.LASTTIME = LASTTIME;
        }

        public String getCOURSECLASS() {
            return COURSECLASS;
        }

        public void setCOURSECLASS(String COURSECLASS) {
            this.COURSECLASS = COURSECLASS;
        }

        public String getCOURSE_ID() {
            return COURSE_ID;
        }

        public void setCOURSE_ID(String COURSE_ID) {
            this.COURSE_ID = COURSE_ID;
        }

        public String getHEADPIC() {
            return HEADPIC;
        }

        public void setHEADPIC(String HEADPIC) {
            this.HEADPIC = HEADPIC;
        }

        public String getLOOKCOUNT() {
            return LOOKCOUNT;
        }

        public void setLOOKCOUNT(String LOOKCOUNT) {
            this.LOOKCOUNT = LOOKCOUNT;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getTEACHER() {
            return TEACHER;
        }

        public void setTEACHER(String TEACHER) {
            this.TEACHER = TEACHER;
        }
    }
}
