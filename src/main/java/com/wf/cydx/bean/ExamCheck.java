/*
 * Holds a single exam identifier string, read and set through one getter and setter pair.
 */
package com.wf.cydx.bean;

public class ExamCheck {

    private String EXAMINATIONID;

    public String getEXAMINATIONID() {
        return EXAMINATIONID;
    }

    public void setEXAMINATIONID(String EXAMINATIONID) {
        this.EXAMINATIONID = EXAMINATIONID;
    }

}
