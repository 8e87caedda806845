package com.wf.cydx.bean;

import java.io.Serializable;

/**
 * Serializable user record. Field names, such as last_LOGIN and Signin, must keep their exact case
 * to match binding by name.
 */
public class User implements Serializable {
    private String name;
    private String pic;
    private String last_LOGIN;
    private String skin;
    private String imei;
    private String user_ID;
    private String role_ID;
    private String chattoken;
    private String headUrl;
    private String email;
    private String username;
    private String status;
    /**
     * Two separate flags, hasSign and Signin. Each has its own accessor, and setting one does not
     * change the other.
     */
    private boolean hasSign;
    private boolean Signin;

    public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public boolean isSignin() {
		return Signin;
	}

	public void setSignin(boolean signin) {
		Signin = signin;
	}

	public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChattoken() {
        return chattoken;
    }

    public void setChattoken(String chattoken) {
        this.chattoken = chattoken;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }

    /**
     * A missing headUrl is returned as null. The check is a plain prefix test, so any value starting with http,
     * https included, is returned unchanged. Anything else is appended to the fixed base, for
     * example a.png becomes that base followed by a.png. A value that already starts with a slash
     * would produce a double slash.
     */
    public String getHeadUrl() {
        // relative paths are resolved against the image server
        if(headUrl == null || headUrl.startsWith("http")){
            return headUrl;
        }
        return "http://app-server.example:8070/app/images/" + headUrl;
    }

    /**
     * Stores the raw value. The prefixing happens only when the getter is called.
     */
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getUser_ID() {
        return user_ID;
    }

    public void setUser_ID(String user_ID) {
        this.user_ID = user_ID;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRole_ID() {
        return role_ID;
    }

    public void setRole_ID(String role_ID) {
        this.role_ID = role_ID;
    }

    public String getLast_LOGIN() {
        return last_LOGIN;
    }

    public void setLast_LOGIN(String last_LOGIN) {
        this.last_LOGIN = last_LOGIN;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
