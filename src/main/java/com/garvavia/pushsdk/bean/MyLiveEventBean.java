/*
 * Holds the settings of one live event as a Serializable bean: title, description, start time,
 * welcome text, logo, several addresses, a view password, a set of on/off switches and a list of
 * page decoration entries. The accessors store and return values as given, with no parsing,
 * copying or checks. Switches and statuses are kept as code strings, so each caller decides how to
 * read them.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:我的直播
 */
public class MyLiveEventBean implements Serializable {

    /**
     * liveStatus is compared as text, so "20" and "020" are different values, and a status that
     * was never set reads as null.
     */
    private String liveStatus; //00:未开始 10:大赛抽奖竞猜中 12:直播竞猜中 20:直播中 30
    /**
     * setPageDecorate keeps the caller's list and getPageDecorate returns that same list, so
     * adding to it from either side changes this bean's list. The field is null if never set.
     */
    private List<PageDecorateBean> pageDecorate;
    private String converAddr;
    private String viewPassword;
    private String playBgAddr;
    private String welcomeMsg; //直播欢迎语
    /**
     * The switch fields hold the strings "0" or "1", not booleans. Code that needs a boolean must
     * compare against "1" itself; null, "", or any other text is not a match.
     */
    private String pushMsgSwitch; //”0“ 否， ”1“是
    private String openViewNumSwitch; //”0“ 否， ”1“是
    private String hostname; //企业名称
    private String logoUrl; //logo地址
    private String openLogoSwitch; //”0“ 否， ”1“是
    /**
     * logoPosition keeps its leading zero as text, so "01" and "1" are distinct values and only
     * the first matches the listed codes.
     */
    private String logoPosition; //    01/ 02/ 03/ 04
    private String diyformAddr; //自定义报名地址
    private String appDiyformAddr; //app自定义报名地址
    private String liveEventId;
    private String viewAuthorized;
    private String openSignupSwitch;
    private String liveTitle; //直播标题
    /**
     * liveStartTime is stored as text in whatever format it was set. No date parsing happens here,
     * so sorting events by this field as a string works only if every value uses the same
     * zero-padded layout.
     */
    private String liveStartTime; //直播开始时间
    private String openCountdownSwitch; //”0“ 否， ”1“是
    private String liveDesc; //直播描述
    /**
     * useState shares its code list with MyLiveBean's useState, but the two fields are set
     * independently and can disagree.
     */
    private String useState; //"01": "使用中",
    // "03": "重新编辑,"
    // "00": "回收站",
    // "05": "审核拒绝",
    // "02": "停止使用",
    // "04": "待审核",
    private String estoppelType; //控制进入方式（免费：00，密码：01）

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getOpenSignupSwitch() {
        return openSignupSwitch;
    }

    public void setOpenSignupSwitch(String openSignupSwitch) {
        this.openSignupSwitch = openSignupSwitch;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getOpenCountdownSwitch() {
        return openCountdownSwitch;
    }

    public void setOpenCountdownSwitch(String openCountdownSwitch) {
        this.openCountdownSwitch = openCountdownSwitch;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getOpenViewNumSwitch() {
        return openViewNumSwitch;
    }

    public void setOpenViewNumSwitch(String openViewNumSwitch) {
        this.openViewNumSwitch = openViewNumSwitch;
    }

    public String getOpenLogoSwitch() {
        return openLogoSwitch;
    }

    public void setOpenLogoSwitch(String openLogoSwitch) {
        this.openLogoSwitch = openLogoSwitch;
    }

    public String getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(String logoPosition) {
        this.logoPosition = logoPosition;
    }

    public String getLiveEventId() {
        return liveEventId;
    }

    public void setLiveEventId(String liveEventId) {
        this.liveEventId = liveEventId;
    }

    public String getViewAuthorized() {
        return viewAuthorized;
    }

    public void setViewAuthorized(String viewAuthorized) {
        this.viewAuthorized = viewAuthorized;
    }

    public String getConverAddr() {
        return converAddr;
    }

    public void setConverAddr(String converAddr) {
        this.converAddr = converAddr;
    }

    public String getPlayBgAddr() {
        return playBgAddr;
    }

    public void setPlayBgAddr(String playBgAddr) {
        this.playBgAddr = playBgAddr;
    }

    public String getDiyformAddr() {
        return diyformAddr;
    }

    public void setDiyformAddr(String diyformAddr) {
        this.diyformAddr = diyformAddr;
    }

    public String getAppDiyformAddr() {
        return appDiyformAddr;
    }

    public void setAppDiyformAddr(String appDiyformAddr) {
        this.appDiyformAddr = appDiyformAddr;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public String getWelcomeMsg() {
        return welcomeMsg;
    }

    public void setWelcomeMsg(String welcomeMsg) {
        this.welcomeMsg = welcomeMsg;
    }


    public String getViewPassword() {
        return viewPassword;
    }

    public void setViewPassword(String viewPassword) {
        this.viewPassword = viewPassword;
    }

    public String getPushMsgSwitch() {
        return pushMsgSwitch;
    }

    public void setPushMsgSwitch(String pushMsgSwitch) {
        this.pushMsgSwitch = pushMsgSwitch;
    }

    public List<PageDecorateBean> getPageDecorate() {
        return pageDecorate;
    }

    public void setPageDecorate(List<PageDecorateBean> pageDecorate) {
        this.pageDecorate = pageDecorate;
    }

    public String getEstoppelType() {
        return estoppelType;
    }

    public void setEstoppelType(String estoppelType) {
        this.estoppelType = estoppelType;
    }
}
