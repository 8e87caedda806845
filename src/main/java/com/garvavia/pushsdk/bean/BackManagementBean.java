/*
 * Carries the fields of one stored file record (counts, addresses, ids and access fields) as a
 * Serializable bean with one getter and one setter per field. The accessors do no checks or
 * conversion, so each value comes back exactly as it was set, and a String field that was never
 * set reads as null. The counts (views, plays, praise and comments) are kept as strings, so the
 * caller must parse them before doing any arithmetic or numeric sorting. Enterprise details sit in
 * a nested EnterpriseBean that is stored and returned by reference.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class members. Adding, removing or
 * retyping a field changes that value, and bytes written before the change will no longer read
 * back.
 */
public class BackManagementBean implements Serializable {
    /**
     * The count fields here and below are Strings, so comparing them as text puts "10" before "9".
     * Convert them to numbers before ordering or adding.
     */
    private String viewNum;//浏览人数
    private String fileDuration;//时长
    private String praiseNum;//"点赞数",
    private String shareUrl;  //分享的地址
    private String userId; //用户ID
    private String fileSize;
    private String fileId;
    private String createTime;
    private String fileDesc; //描述,
    /**
     * Because isShow is an int rather than a String, it starts at 0 on a new bean. A bean that was
     * never given a value therefore reads the same as one explicitly set to 0.
     */
    private int isShow; //0没有人观看，1有人观看
    private String fileImg; //图片地址
    private String authPassword;
    /**
     * enterpriseId is stored apart from appEnterprise's own enterpriseId, and nothing here keeps
     * the two equal. Setting one leaves the other unchanged.
     */
    private String enterpriseId; //企业ID
    private String liveEventId;  //直播活动
    private String commentsNum;// 评论数
    private String playNum;// 播放数
    private String fileName;
    private String authType;
    private String playAddr;//": 播放地址
    private String allowComment; //允许评论
    private String onlineState;
    private String roomId;
    /**
     * setAppEnterprise stores the given object and getAppEnterprise returns that same object. A
     * change made through either reference is seen by every holder of it.
     */
    private EnterpriseBean appEnterprise;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileImg() {
        return fileImg;
    }

    public void setFileImg(String fileImg) {
        this.fileImg = fileImg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(String commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getViewNum() {
        return viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public EnterpriseBean getAppEnterprise() {
        return appEnterprise;
    }

    public void setAppEnterprise(EnterpriseBean appEnterprise) {
        this.appEnterprise = appEnterprise;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getAuthPassword() {
        return authPassword;
    }

    public void setAuthPassword(String authPassword) {
        this.authPassword = authPassword;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(String allowComment) {
        this.allowComment = allowComment;
    }

    public String getLiveEventId() {
        return liveEventId;
    }

    public void setLiveEventId(String liveEventId) {
        this.liveEventId = liveEventId;
    }
}
