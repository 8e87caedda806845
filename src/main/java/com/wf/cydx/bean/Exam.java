/*
 * Holds one exam entry as six String fields, each read and written through its own getter and
 * setter, with no checks or derived values.
 */
package com.wf.cydx.bean;

public class Exam {
    private String EXAMINATION_ID;
    /**
     * QUESTIONCHOICE and JUDGMENTQUESTION are stored as plain text. This class never parses or
     * counts them, so any numeric meaning is left to the caller.
     */
    private String QUESTIONCHOICE;
    private String JUDGMENTQUESTION;
    /**
     * ADDTIME is stored as text, so sorting by it compares strings unless the caller parses it.
     */
    private String ADDTIME;
    private String TYPE;
    private String NAME;

    public String getEXAMINATION_ID() {
        return EXAMINATION_ID;
    }

    public void setEXAMINATION_ID(String EXAMINATION_ID) {
        this.EXAMINATION_ID = EXAMINATION_ID;
    }

    public String getQUESTIONCHOICE() {
        return QUESTIONCHOICE;
    }

    public void setQUESTIONCHOICE(String QUESTIONCHOICE) {
        this.QUESTIONCHOICE = QUESTIONCHOICE;
    }

    public String getJUDGMENTQUESTION() {
        return JUDGMENTQUESTION;
    }

    public void setJUDGMENTQUESTION(String JUDGMENTQUESTION) {
        this.JUDGMENTQUESTION = JUDGMENTQUESTION;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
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
}
