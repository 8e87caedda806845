/*
 * Carries the descriptive fields of one enterprise (name, id, image, description, follow state and
 * home page) as a Serializable bean whose getters return exactly what the matching setters stored.
 * All eight fields are Strings and start as null.
 */
package com.garvavia.pushsdk.bean;

import java.io.Serializable;

public class EnterpriseBean implements Serializable {

    private String enterpriseName;
    private String enterpriseId;
    /**
     * certStatus is kept as a raw code string with no mapping to a boolean or enum, so callers
     * compare the text themselves.
     */
    private String certStatus;
    private String enterpriseImg;
    private String enterpriseDesc;  //说明
    private String concernStatus;  //是否关注
    /**
     * concernTotal is a count held as text, so parse it before changing it: "99" + 1 on strings
     * gives "991", not 100.
     */
    private String concernTotal;  //被关注人数
    private String homePageUrl;  //个人主页

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public String getEnterpriseImg() {
        return enterpriseImg;
    }

    public void setEnterpriseImg(String enterpriseImg) {
        this.enterpriseImg = enterpriseImg;
    }

    public String getEnterpriseDesc() {
        return enterpriseDesc;
    }

    public void setEnterpriseDesc(String enterpriseDesc) {
        this.enterpriseDesc = enterpriseDesc;
    }

    public String getConcernStatus() {
        return concernStatus;
    }

    public void setConcernStatus(String concernStatus) {
        this.concernStatus = concernStatus;
    }

    public String getConcernTotal() {
        return concernTotal;
    }

    public void setConcernTotal(String concernTotal) {
        this.concernTotal = concernTotal;
    }

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }
}
