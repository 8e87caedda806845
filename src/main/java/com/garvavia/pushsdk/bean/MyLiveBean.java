/*
 * Describes one live room as a Serializable bean: ids, stream addresses, a token, counters and
 * status codes, plus a nested EnterpriseBean and a nested MyLiveEventBean. Each getter returns
 * exactly what its setter stored, including the nested beans, with no copying, parsing or checks.
 * Status fields are raw code strings, so the code that reads them decides what each code means.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

public class MyLiveBean implements Serializable {
    private EnterpriseBean enterprise;
    private String liveId;  //活动ID
    private String roomId;  //房间ID
    /**
     * openStatus uses one-digit codes, while the nested liveEvent's liveStatus uses two-digit
     * ones. They are separate fields and nothing here converts between them, so compare each
     * against its own code set.
     */
    private String openStatus; //直播状态;0:直播未开始、2:回看状态、3:直播中;
    private String createPerson; //创建者

    /**
     * liveEvent is returned by reference, so changes a caller makes to that event object show up
     * through this bean too.
     */
    private MyLiveEventBean liveEvent; //活动

    private String affordMoney;
    private String serverGroupId;
    /**
     * liveViewNum is a count kept as text. Parse it before any arithmetic, because comparing it as
     * text would put "100" before "20".
     */
    private String liveViewNum;
    private String rtmpAddr;
    private String token;
    private String hlsAddr;
    /**
     * forbidTalk and appointment are plain strings with no defaults, so code that branches on them
     * must also handle null.
     */
    private String forbidTalk;
    private String appointment;
    private String appPasswordAddr;
    private String managerId;
    private String createTime; //创建时间
    /**
     * useState is set separately from liveEvent's own useState. Both carry the same listed codes,
     * but nothing here keeps them in step, so updating one leaves the other stale.
     */
    private String useState; //"01": "使用中",
                            // "03": "重新编辑,"
                            // "00": "回收站",
                            // "05": "审核拒绝",
                            // "02": "停止使用",
                            // "04": "待审核",
    private String liveType;//直播类型 =01 固定  = 02为非固定

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUseState() {
        return useState;
    }

    public void setUseState(String useState) {
        this.useState = useState;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public MyLiveEventBean getLiveEvent() {
        return liveEvent;
    }

    public void setLiveEvent(MyLiveEventBean liveEvent) {
        this.liveEvent = liveEvent;
    }

    public String getAffordMoney() {
        return affordMoney;
    }

    public void setAffordMoney(String affordMoney) {
        this.affordMoney = affordMoney;
    }

    public String getServerGroupId() {
        return serverGroupId;
    }

    public void setServerGroupId(String serverGroupId) {
        this.serverGroupId = serverGroupId;
    }

    public String getLiveViewNum() {
        return liveViewNum;
    }

    public void setLiveViewNum(String liveViewNum) {
        this.liveViewNum = liveViewNum;
    }

    public String getRtmpAddr() {
        return rtmpAddr;
    }

    public void setRtmpAddr(String rtmpAddr) {
        this.rtmpAddr = rtmpAddr;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHlsAddr() {
        return hlsAddr;
    }

    public void setHlsAddr(String hlsAddr) {
        this.hlsAddr = hlsAddr;
    }

    public String getForbidTalk() {
        return forbidTalk;
    }

    public void setForbidTalk(String forbidTalk) {
        this.forbidTalk = forbidTalk;
    }

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(EnterpriseBean enterprise) {
        this.enterprise = enterprise;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getAppPasswordAddr() {
        return appPasswordAddr;
    }

    public void setAppPasswordAddr(String appPasswordAddr) {
        this.appPasswordAddr = appPasswordAddr;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
