/*
 * Holds the server endpoints of the live-streaming client as public static strings. Most of them
 * are built by appending a path and query template to one of the base hosts declared first. Java
 * runs these static initializers once, in textual order, when the class is first used. Each
 * derived URL therefore copies its base at that moment. Reassigning a base host later leaves every
 * already-built URL unchanged. Each %s is a positional slot, so arguments must be supplied in
 * exactly the order the template lists them.
 */
package com.garvavia.pushsdk.config;

/**
 * 接口管理类
 * 
 */
public class Configs {
	public static boolean isBackUp = false;
	/**
	 * Base host used only by socketTokenUrl at the end of the class.
	 */
	public static String SOCKETTOKENURL = "http://api.streaming.example";
	/**
	 * Base host used only by tongjiShare.
	 */
	public static String TONGJIURL = "http://stats.streaming.example";
	 /**
	  * Unlike the other hosts this value carries no scheme, and nothing in this class appends a
	  * path to it.
	  */
	 public static String SOCKETURL = "sockets.streaming.example";
	/**
	 * Prefix for nearly every endpoint below; the derived strings capture its value at class
	 * initialization.
	 */
	public static String URLICON = "http://api.streaming.example";
	 /**
	  * Holds a bare host with no scheme, and no field here is built from it.
	  */
	 public static String WEBVIEWCOOKIE ="api.streaming.example";

	/**
	 * Takes two slots, phone number then password, with type=1 fixed. The next template uses the
	 * same endpoint with type=2 and a vpassword slot instead.
	 */
	public static String loginUrl = URLICON
			+ "/ilive/appuser/login.jspx?phoneNum=%s&password=%s&type=1&terminalType=android";

	public static String loginMessageUrl = URLICON
			+ "/ilive/appuser/login.jspx?phoneNum=%s&vpassword=%s&type=2&terminalType=android";
	/**
	 * Logs in again from a stored user id and login token rather than a password, in that order.
	 */
	public static String ziDongLogin = URLICON
			+ "/ilive/appuser/tokenlogin.jspx?userId=%s&loginToken=%s&terminalType=android";

	/**
	 * Has three slots: user id, phone number, then vpassword.
	 */
	public static String bindMobileUrl = URLICON
			+ "/ilive/app/personal/bindMobile.jspx?userId=%s&phoneNum=%s&vpassword=%s&terminalType=android";
	public static String YZMobileUrl = URLICON
			+ "/ilive/appuser/checkMobile.jspx?phoneNum=%s";
	public static String setPasswordUrl = URLICON
			+ "/ilive/appuser/initpwd.jspx?phoneNum=%s&vpassword=%s&password=%s&terminalType=android";
	/**
	 * Its slot order differs from setPasswordUrl: phone, vpassword, password, then user id last,
	 * and it has no terminalType.
	 */
	public static String updatePasswordUrl = URLICON
			+ "/ilive/app/personal/updatepwd.jspx?phoneNum=%s&vpassword=%s&password=%s&userId=%s";
	public static String sendMessageUrl = URLICON
			+ "/ilive/appuser/sendmsg.jspx?phoneNum=%s&type=%s&terminalType=android";
	public static String registUrl = URLICON
			+ "/ilive/appuser/reg.jspx?phoneNum=%s&vpassword=%s&type=%s&terminalType=android";

	/**
	 * From here on most templates start with the same three slots, userId, IMEI and loginToken,
	 * followed by the call-specific values.
	 */
	public static String openLiveUrl = URLICON
			+ "/ilive/livephone/room/cert/simple.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";

	public static String tryuserUrl = URLICON
			+ "/ilive/livephone/room/tryuse.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	/**
	 * Takes five slots; for example pageNo 2 and pageSize 10 follow loginToken as the fourth and
	 * fifth arguments.
	 */
	public static String myLiveUrl = URLICON
			+ "/ilive/livephone/room/liverooms.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&terminalType=android";
	public static String createLiveUrl = URLICON
			+ "/ilive/livephone/room/create.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String updateLiveUrl = URLICON
			+ "/ilive/livephone/room/edit.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String certificationUrl = URLICON
			+ "/ilive/livephone/room/enterprise/create.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	/**
	 * Has no slots; the only query value is the fixed terminal type.
	 */
	public static String certificationNewUrl = URLICON
			+ "/ilive/enterprise/saveEnterprise.jspx?terminalType=android";
	public static String enterpriseTypeUrl = URLICON
			+ "/ilive/livephone/room/enterprise/types.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	/**
	 * The fourth slot is fileType, which selects what kind of file the upload call receives.
	 */
	public static String upLoadUrl = URLICON
			+ "/ilive/livephone/room/file/upload.jspx?userId=%s&IMEI=%s&loginToken=%s&fileType=%s&terminalType=android";
	public static String enterRoomUrl = URLICON
			+ "/ilive/livephone/room/enterRoom.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	/**
	 * Takes six slots, with roomId and then liveStatus after the three identity values.
	 */
	public static String pushStreamStatusUrl = URLICON
			+ "/ilive/livephone/room/liveControl.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&liveStatus=%s&terminalType=android";
	public static String liveTongJiUrl = URLICON
			+ "/ilive/livephone/room/statics/info.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String dongtaiPersonUrl = URLICON
			+ "/ilive/online/number.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String liveBackUrl = URLICON
			+ "/ilive/app/room/getrecordlist.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	/**
	 * Unlike the other paged templates, paging is fixed in the string at page 1 with 20 items, so
	 * only five slots remain.
	 */
	public static String backAboutUrl = URLICON
			+ "/ilive/app/room/getrelatedlist.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&terminalType=android&pageNo=1&pageSize=20";
	public static String hostNamrUrl = URLICON
			+ "/ilive/homepage/homepagecontent.jspx?userId=%s&IMEI=%s&loginToken=%s&enterpriseId=%s&terminalType=android";
	public static String myGuanZhuEnterPriseUrl = URLICON
			+ "/ilive/app/room/concern/list.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";

	public static String loginConfirmUrl = URLICON
			+ "/ilive/app/room/checkRoomLogin.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String jianquanUrl = URLICON
			+ "/ilive/app/room/getRoomInfo.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String enterRoomPasswordUrl = URLICON
			+ "/ilive/app/room/checkRoomPassword.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&roomPassword=%s&terminalType=android";
	/**
	 * Takes six slots, ending with sessionType and userType; webType=5 is fixed.
	 */
	public static String thirdEnterRoomUrl = URLICON
			+ "/ilive/app/room/roomenter.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&sessionType=%s&userType=%s&webType=5&terminalType=android";
	public static String silentRoomUrl = URLICON
			+ "/ilive/update/estoppeltype.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&estoppelType=%s&terminalType=android";
	public static String enterpriseUrl = URLICON
			+ "/ilive/appuser/enterprise/concern.jspx?userId=%s&IMEI=%s&loginToken=%s&enterpriseId=%s&terminalType=android";
	/**
	 * Carries no query string at all, so any parameters for this call have to be supplied outside
	 * the URL.
	 */
	public static String messageUrl = URLICON + "/ilive/sendMessage.jspx";
	public static String backSendMessage = URLICON
			+ "/ilive/app/room/vod/pushcomments.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	/**
	 * Both version endpoints have no slots and differ only in their path.
	 */
	public static String getVersionUrl = URLICON
			+ "/version/service/info/last?terminalType=android";
	public static String getVersionUrl2 = URLICON
			+ "/version/service/info/last/v2.0?terminalType=android";

	/**
	 * Takes six slots: identity, fileId, then pageNo and pageSize.
	 */
	public static String getCommentUrl = URLICON
			+ "/ilive/app/room/vod/getcomments.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&pageNo=%s&pageSize=%s&terminalType=android";
	public static String callbackLoginConfirmUrl = URLICON
			+ "/ilive/app/room/vod/checklogin.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&terminalType=android";
	public static String callbackJianquanUrl = URLICON
			+ "/ilive/app/room/vod/guide.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&terminalType=android";
	public static String callBackMediaUrl = URLICON
			+ "/ilive/app/room/vod/appmediafile.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&terminalType=android";
	/**
	 * The parameter is spelled passWord here, while enterRoomPasswordUrl uses roomPassword.
	 */
	public static String enterPasswordUrl = URLICON
			+ "/ilive/app/room/vod/checkFilePassword.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&passWord=%s&terminalType=android";
	/**
	 * The type slot comes before enterpriseId, so the fourth argument is type and the fifth is the
	 * enterprise id.
	 */
	public static String addGuanzhu = URLICON
			+ "/ilive/app/room/enterprise/concern.jspx?userId=%s&IMEI=%s&loginToken=%s&type=%s&enterpriseId=%s&terminalType=android";
	public static String myGuanZhuLiveUrl = URLICON
			+ "/ilive/app/personal/concernlive.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&terminalType=android";
	public static String myquestionAnswerUrl = URLICON
			+ "/ilive/app/personal/questionAnswer.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&terminalType=android";
	public static String histroyUrl = URLICON
			+ "/ilive/app/personal/viewhistory.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&terminalType=android";
	/**
	 * This is the longest paged template, with seven slots; phoneNum is the last argument, after
	 * pageNo and pageSize.
	 */
	public static String inviteUrl = URLICON
			+ "/ilive/app/personal/invite.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&phoneNum=%s&terminalType=android";
	public static String addApponitmentUrl = URLICON
			+ "/ilive/homepage/saveAppointment.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String getMyApponitmentUrl = URLICON
			+ "/ilive/homepage/getApponitmentList.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String getRecommendUrl = URLICON
			+ "/ilive/app/room/live/recommend.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String deleteHistroyUrl = URLICON
			+ "/ilive/app/personal/record/delete.jspx?userId=%s&IMEI=%s&loginToken=%s&recordId=%s&terminalType=android";
	public static String homeIndexUrl = URLICON
			+ "/ilive/app/personal/concern/top.jspx?userId=%s&IMEI=%s&loginToken=%s&enterpriseId=%s&terminalType=android";
	public static String searchUrl = URLICON
			+ "/ilive/app/room/search.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String updateUserInfoUrl = URLICON
			+ "/ilive/appuser/useinfo/update.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String backManagerUrl = URLICON
			+ "/ilive/livephone/room/vod/files.jspx?userId=%s&IMEI=%s&loginToken=%s&pageNo=%s&pageSize=%s&terminalType=android";
	/**
	 * The fifth slot, onlineState, follows fileId.
	 */
	public static String xiajiaUrl = URLICON
			+ "/ilive/livephone/room/vod/online.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&onlineState=%s&terminalType=android";
	public static String backManagerCommentUrl = URLICON
			+ "/ilive/livephone/room/vod/getcomments.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&pageNo=%s&pageSize=%s&terminalType=android";
	public static String isCreateLiveUrl = URLICON
			+ "/ilive/livephone/room/openlive.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	/**
	 * Unlike thirdEnterRoomUrl, sessionType is fixed at 0 here, leaving only four slots.
	 */
	public static String zhijieEnterRoomUrl = URLICON
			+ "/ilive/livephone/room/goto/approom.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&sessionType=0&webType=5&terminalType=android";

	public static String deleteRoomUrl = URLICON
			+ "/ilive/livephone/room/destoryroom.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	public static String getShareInfoUrl = URLICON
			+ "/ilive/app/wx/shareinfo.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";

	/**
	 * This template and qiandaoUrl take liveEventId rather than roomId as the fourth argument.
	 */
	public static String getZanSignUrl = URLICON
			+ "/ilive/register/queryIsRegister.jspx?userId=%s&IMEI=%s&loginToken=%s&liveEventId=%s&terminalType=android";
	/**
	 * Targets a room, with type=1 fixed, so it needs four slots.
	 */
	public static String zanUrl = URLICON
			+ "/ilive/register/registerRoom.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&type=1&terminalType=android";
	public static String qiandaoUrl = URLICON
			+ "/ilive/register/registerEvent.jspx?userId=%s&IMEI=%s&loginToken=%s&liveEventId=%s&terminalType=android";
	public static String touSuUrl = URLICON
			+ "/ilive/app/personal/suggestinfo.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String liveDataUrl = URLICON
			+ "/ilive/livephone/room/events.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&pageNo=%s&pageSize=%s&terminalType=android";

	public static String saveEditUrl = URLICON
			+ "/ilive/livephone/room/vod/updateinfo.jspx?userId=%s&IMEI=%s&loginToken=%s&terminalType=android";
	public static String deleteBackUrl = URLICON
			+ "/ilive/livephone/room/vod/destroy.jspx?userId=%s&IMEI=%s&loginToken=%s&fileId=%s&terminalType=android";
	public static String getPaomadengUrl = URLICON
			+ "/ilive/selectAdvertising.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	/**
	 * Has no slots and no query string.
	 */
	public static String thirdLoginUrl = URLICON
			+ "/ilive/appuser/third/weixin/login.jspx";
	
	/**
	 * This field and baoMingResult are mutable shared fields with no initializer, so they read as
	 * null until other code assigns them.
	 */
	public static String guideResult;	
	/**
	 * Built on TONGJIURL rather than URLICON. It has four slots in the order userId, roomId,
	 * liveEventId and platform, with type=1 fixed.
	 */
	public static String tongjiShare = TONGJIURL+"/statistic/service/user/share?userId=%s&roomId=%s&type=1&liveEventId=%s&platform=%s&terminalType=android";//分享统计
	public static String baoMingResult;		
	/**
	 * Needs only the room id and sends no identity values.
	 */
	public static String activityStatusUrl = URLICON+"/ilive/prize/isStartPrizr.jspx?roomId=%s";
	
	/**
	 * This template and the three after it omit terminalType; the call-specific slots here are
	 * roomId and then userName.
	 */
	public static String getUserListUrl = URLICON+"/ilive/app/room/microphone/getAppUserList.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&userName=%s";
	/**
	 * The connect, refuse and accept templates share the same five-slot order, ending with
	 * connectUserId.
	 */
	public static String requestLianMaiUrl = URLICON+"/ilive/app/room/microphone/connectToUser.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&connectUserId=%s";
    public static String refuseLiamMaiUrl = URLICON+"/ilive/app/room/microphone/refuseConnect.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&connectUserId=%s";
    public static String acceptLiamMaiUrl = URLICON+"/ilive/app/room/microphone/acceptConnect.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&connectUserId=%s";
    /**
     * Needs only roomId and no identity values.
     */
    public static String getGiftUrl = URLICON+"/ilive/gift/giftList.jspx?roomId=%s&terminalType=android";
    /**
     * Takes six slots: identity, roomId, giftId, then giftNumber.
     */
    public static String sendGiftUrl = URLICON+"/ilive/gift/save/userGift.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&giftId=%s&giftNumber=%s&terminalType=android"; 
    
    /**
     * The fifth slot, liveType, comes after roomId.
     */
    public static String liveTypeUrl =  URLICON+"/ilive/livephone/room/editLianmai.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&liveType=%s&terminalType=android";
	
    
    public static String dashangUrl =  URLICON+"/ilive/rewards/selectPlayRewards.jspx?userId=%s&IMEI=%s&loginToken=%s&roomId=%s&terminalType=android";
	
    
    /**
     * Takes seven slots in the order userId, IMEI, loginToken, productDesc, totalAmount, orderType
     * and roomId. The amount therefore comes before the room id.
     */
    public static String orderDetailsUrl =  URLICON+"/ilive/wx/create/order.jspx?userId=%s&IMEI=%s&loginToken=%s&productDesc=%s&totalAmount=%s&orderType=%s&roomId=%s&terminalType=android";
    /**
     * Takes four slots ending with the orderId, and has no terminalType.
     */
    public static String orderStatusUrl =  URLICON+"/ilive/wx/select/getOrderId.jspx?userId=%s&IMEI=%s&loginToken=%s&orderId=%s";
    
    
	/**
	 * 活动详情
	 */
	public static String activityUrl = "http://activity.streaming.example/phone/appLottery.html?";
	
	/**
	 * 轻应用版本地址
	 */
	public static String jiabingModle = "http://www.baidu.com";
	
	
	/**
	 * It is the last field initialized and is built on SOCKETTOKENURL. It takes six slots ending
	 * with liveId, sessionType and userType, with webType=5 and appType=1 fixed.
	 */
	public static String socketTokenUrl = SOCKETTOKENURL
			+ "/ilive/livephone/room/message/intoRoom.jspx?userId=%s&IMEI=%s&loginToken=%s&liveId=%s&sessionType=%s&userType=%s&webType=5&appType=1&terminalType=android";
	
}
