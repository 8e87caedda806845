/*
 * Holds a course summary as fifteen String fields behind getters and setters that store and return
 * values unchanged, with no checks or defaults, so each field reads null until set. CourseDetail
 * repeats most of these fields, but unlike it this class does not implement Serializable and has
 * no chapter list. DESCRIBE1, DESCRIBE2 and TYPEMSG exist only here.
 */
package com.wf.cydx.bean;

public class Course {
    private String ACTIVETIME;//计划开始时间
    private String ADDTIME;//更新时间
    private String COURSECLASS;//课程分类id
    private String COURSE_ID;//主键、课程id
    private String DESCRIBE1;//简介1
    private String DESCRIBE2;//简介2
    /**
     * Kept as text like PRICE. This class never combines the two, so any price after discount must
     * be computed by callers after parsing both.
     */
    private String DISCOUNT;//折扣
    private String HEADPIC;//头像
    private String INTRODUCE;//简介
    /**
     * A count kept as a String; Integer.parseInt on it throws NumberFormatException when it is
     * null or not a whole number.
     */
    private String LOOKCOUNT;//浏览量
    private String NAME;//课程名称
    private String PRICE;//价格
    private String TEACHER;//讲师名称
    private String TYPE;//课程类型
    /**
     * Separate from TYPE even though both carry the same note. Each has its own setter, so the two
     * values can differ.
     */
    private String TYPEMSG;//课程类型

    public String getTYPEMSG() {
        return TYPEMSG;
    }

    public void setTYPEMSG(String TYPEMSG) {
        this.TYPEMSG = TYPEMSG;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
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

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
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

    public String getINTRODUCE() {
        return INTRODUCE;
    }

    public void setINTRODUCE(String INTRODUCE) {
        this.INTRODUCE = INTRODUCE;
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

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getACTIVETIME() {
        return ACTIVETIME;
    }

    public void setACTIVETIME(String ACTIVETIME) {
        this.ACTIVETIME = ACTIVETIME;
    }

    public String getDESCRIBE1() {
        return DESCRIBE1;
    }

    public void setDESCRIBE1(String DESCRIBE1) {
        this.DESCRIBE1 = DESCRIBE1;
    }

    public String getDESCRIBE2() {
        return DESCRIBE2;
    }

    public void setDESCRIBE2(String DESCRIBE2) {
        this.DESCRIBE2 = DESCRIBE2;
    }
}
