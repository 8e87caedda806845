/*
 * Wraps a live-streaming backend for an Android app behind one shared instance. Each public
 * request method formats a URL from Configs, usually with the logged-in user's id, the device imei
 * and the login token, stores the caller's listener in a field, and hands the URL to XutilsGetBody
 * or XutilsPostBody with a numeric request code. Those two methods send through one lazily created
 * xUtils HttpUtils, read the JSON "code" of the reply and route by request code to the stored
 * listener, caching parsed beans in fields that later steps and callers read. The class also
 * drives an IMediaPlayer and binds a LiveMessageService whose chat messages come back as
 * broadcasts.
 */
package com.garvavia.pushsdk.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.SurfaceView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.garvavia.pushsdk.bean.BackManagementBean;
import com.garvavia.pushsdk.bean.EnterpriseBean;
import com.garvavia.pushsdk.bean.IsLoginBean;
import com.garvavia.pushsdk.bean.LoginUserBean;
import com.garvavia.pushsdk.bean.MessageBean;
import com.garvavia.pushsdk.bean.MyLiveBean;
import com.garvavia.pushsdk.config.Configs;
import com.garvavia.pushsdk.interfaces.BackComitPasswordAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.BackFirstAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.BackSecondAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.BackThirdAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.EnterRoomCallBackInterface;
import com.garvavia.pushsdk.interfaces.HttpRequestBackInterface;
import com.garvavia.pushsdk.interfaces.IMediaPlayerStatusInterface;
import com.garvavia.pushsdk.interfaces.LiveComitPasswordAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveFirstAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveRoomCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveSecondAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LiveThirdAuthenticationCallBackInterface;
import com.garvavia.pushsdk.interfaces.LoginCallBackInterface;
import com.garvavia.pushsdk.interfaces.MessageCallBackInterface;
import com.garvavia.pushsdk.interfaces.SendMessagePhoneInterface;
import com.garvavia.pushsdk.interfaces.SocketTokenCallBackInterface;
import com.garvavia.pushsdk.interfaces.UpLoadImageInterface;
import com.garvavia.pushsdk.interfaces.UpdateUserInfoCallBackInterface;
import com.garvavia.pushsdk.player.Config;
import com.garvavia.pushsdk.player.ErrorReporter;
import com.garvavia.pushsdk.player.IMediaPlayer;
import com.garvavia.pushsdk.player.Media;
import com.garvavia.pushsdk.service.ILiveMessageService;
import com.garvavia.pushsdk.service.LiveMessageService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ILivePushHttpUtils {

	/**
	 * Single shared instance made by newInstance; every field below lives on it, so all callers
	 * share one login session, one set of listeners, one HTTP client and one player.
	 */
	static ILivePushHttpUtils pushUtils;
	private Context mContext;
	/**
	 * Created lazily by the first GET, POST or upload and reused afterwards, so its cookie store
	 * accumulates the server's cookies across all requests.
	 */
	public HttpUtils httputils;
	/**
	 * Timeout in milliseconds that XutilsGetBody and XutilsPostBody pass to configTimeout before
	 * each send, so setRequestTime takes effect from the next GET or POST; toUpImg does not
	 * reapply it.
	 */
	public int requestTime = 20000;
	/**
	 * JSESSIONID value copied from the client's cookie store after each reply whose code is not
	 * "401", and sent back as a Cookie header on every later request while it is non-empty.
	 */
	private String sessionId;
	/**
	 * Filled by a "1" reply to login or loginpawss (request code 10001) and replaced by profile
	 * updates (10013, 10014); while it is null, each method that builds a user-scoped URL returns
	 * without sending anything.
	 */
	private LoginUserBean mLoginUserBean;
	private MyLiveBean myLiveBean;
	/**
	 * Result of the live second authentication (10004); its enterprise is copied into
	 * enterpriseBean when it arrives.
	 */
	private MyLiveBean myLiveBeanSecond;
	/**
	 * Enterprise from the latest 10004 reply; the 10006 handler attaches it to myLiveBeanThird
	 * only when it is set, so the second authentication must succeed first for the third bean to
	 * carry it.
	 */
	private EnterpriseBean enterpriseBean;
	/**
	 * Merged result of the live third authentication (10006): the data object plus hlsAddr,
	 * rtmpAddr, token, forbidTalk and appointment taken from the reply's top level.
	 */
	private MyLiveBean myLiveBeanThird;
	private IsLoginBean isHuiKanLoginBean;
	private MyLiveBean myHuiKanLiveBean;
	private BackManagementBean fileDetailBean;
	/**
	 * Bean from the socket token request (10011); initSocketService reads its token, so this must
	 * be set, by getSocketToken or setSocketMyLiveBean, before that call.
	 */
	private MyLiveBean socketMyLiveBean;

	private String fileUrl;
	private SurfaceView mPlaySurfaceview;
	private IMediaPlayer mMediaPlayer;
	/**
	 * AIDL proxy to LiveMessageService, set when the binding connects and cleared when it drops.
	 */
	private ILiveMessageService iBackService;
	/**
	 * Intent that binds the message service; it is non-null only between initSocketService and
	 * closeSocket, and the broadcast receiver reuses it to rebind.
	 */
	private Intent mServiceIntent;
	private String sendMobile;
	/**
	 * Bean from the enter-room reply (10012); it is handed to the listener and has no getter.
	 */
	private MyLiveBean enterRoom;
	private IsLoginBean isLoginBean ;

	/**
	 * Returns the same object on every call after the first, so state set through one caller is
	 * visible to all others.
	 */
	public static ILivePushHttpUtils newInstance(){
		if(pushUtils == null){
			pushUtils = new ILivePushHttpUtils();
		}
		return pushUtils;
	}

	public int getRequestTime() {
		return requestTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setRequestTime(int requestTime) {
		this.requestTime = requestTime;
	}

	public HttpRequestBackInterface getHttpRequestBackInterface() {
		return mHttpRequestBackInterface;
	}

	/**
	 * Installs the listener that receives the generic start, progress, success, failure and
	 * re-login events of every GET and POST request, in addition to the step-specific listeners.
	 */
	public void setInit(HttpRequestBackInterface mHttpRequestBackInterface) {
		this.mHttpRequestBackInterface = mHttpRequestBackInterface;
	}
	
	public LoginUserBean getmLoginUserBean() {
		return mLoginUserBean;
	}

	public void setmLoginUserBean(LoginUserBean mLoginUserBean) {
		this.mLoginUserBean = mLoginUserBean;
	}
	
	public MyLiveBean getMyLiveBean() {
		return myLiveBean;
	}

	public void setMyLiveBean(MyLiveBean myLiveBean) {
		this.myLiveBean = myLiveBean;
	}
	
	public IsLoginBean getIsLoginBean() {
		return isLoginBean;
	}

	public void setIsLoginBean(IsLoginBean isLoginBean) {
		this.isLoginBean = isLoginBean;
	}
	
	public MyLiveBean getMyLiveBeanSecond() {
		return myLiveBeanSecond;
	}

	public void setMyLiveBeanSecond(MyLiveBean myLiveBeanSecond) {
		this.myLiveBeanSecond = myLiveBeanSecond;
	}
	
	public EnterpriseBean getEnterpriseBean() {
		return enterpriseBean;
	}

	public void setEnterpriseBean(EnterpriseBean enterpriseBean) {
		this.enterpriseBean = enterpriseBean;
	}
	
	public MyLiveBean getMyLiveBeanThird() {
		return myLiveBeanThird;
	}

	public void setMyLiveBeanThird(MyLiveBean myLiveBeanThird) {
		this.myLiveBeanThird = myLiveBeanThird;
	}
	
	public IsLoginBean getIsHuiKanLoginBean() {
		return isHuiKanLoginBean;
	}

	public void setIsHuiKanLoginBean(IsLoginBean isHuiKanLoginBean) {
		this.isHuiKanLoginBean = isHuiKanLoginBean;
	}
	
	public MyLiveBean getMyHuiKanLiveBean() {
		return myHuiKanLiveBean;
	}

	public void setMyHuiKanLiveBean(MyLiveBean myHuiKanLiveBean) {
		this.myHuiKanLiveBean = myHuiKanLiveBean;
	}
	
	public BackManagementBean getFileDetailBean() {
		return fileDetailBean;
	}

	public void setFileDetailBean(BackManagementBean fileDetailBean) {
		this.fileDetailBean = fileDetailBean;
	}
	
	public MyLiveBean getSocketMyLiveBean() {
		return socketMyLiveBean;
	}

	public void setSocketMyLiveBean(MyLiveBean socketMyLiveBean) {
		this.socketMyLiveBean = socketMyLiveBean;
	}
	
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	
	public SurfaceView getmPlaySurfaceview() {
		return mPlaySurfaceview;
	}

	public void setmPlaySurfaceview(SurfaceView mPlaySurfaceview) {
		this.mPlaySurfaceview = mPlaySurfaceview;
	}
	
	/*************************************************************
	 ******************************登录模块*****************************
	 ************************************************************/
	
	/**
	 * 获取手机验证码接口
	 * @param mContext
	 * @param mobile
	 * @param type
	 * @param mSendMessagePhoneInterface
	 */
	public void sendMessagePhone(Context mContext,String mobile,String type,SendMessagePhoneInterface mSendMessagePhoneInterface) {
		// No login is needed here, so this can run before mLoginUserBean exists; only mobile and
		// type fill the format.
		this.mContext = mContext;
		this.mSendMessagePhoneInterface = mSendMessagePhoneInterface;
		String sendMessageUrl = String.format(Configs.sendMessageUrl, mobile,type);
		// Request code 10000 sends the raw reply JSON to mSendMessagePhoneInterface.sendMobile,
		// both on a normal reply and on a "401" reply.
		XutilsGetBody("登录接口", sendMessageUrl, 10000, null,null);
	}
	
	/**
	 * 登录接口
	 * @param mContext
	 * @param mobile
	 * @param code
	 * @param mLoginCallBackInterface
	 */
	public void login(Context mContext,String mobile,String code,LoginCallBackInterface mLoginCallBackInterface) {
		this.mContext = mContext;
		// The listener field is shared with loginpawss, so whichever of the two was called last
		// receives the 10001 reply.
		this.mLoginCallBackInterface = mLoginCallBackInterface;
		String url = String.format(Configs.loginMessageUrl, mobile,code);
		// On a "1" reply the data object becomes the new mLoginUserBean before backLogin is
		// called; any other code except "401" reaches only the generic listener.
		XutilsGetBody("登录接口", url, 10001, null,null);
	}
	
	/*************************************************************
	 ****************************App个人中心******************************
	 ************************************************************/
	
	/**
	 * App登录接口
	 * @param mContext
	 * @param mobile
	 * @param password
	 * @param mLoginCallBackInterface
	 */
	public void loginpawss(Context mContext,String mobile,String password,LoginCallBackInterface mLoginCallBackInterface) {
		this.mContext = mContext;
		this.mLoginCallBackInterface = mLoginCallBackInterface;
		// Uses the same request code 10001 as login, so the reply is handled identically and a "1"
		// code stores the LoginUserBean that later URLs read.
		String url = String.format(Configs.loginUrl, mobile,password);
		XutilsGetBody("登录接口", url, 10001, null,null);
	}
	
	/**
	 * 创建直播间
	 * @param mContext
	 * @param liveTitle
	 * @param hostName
	 * @param liveStartTime
	 * @param liveDesc
	 * @param coverAddr
	 * @param viewAuthorized
	 * @param viewPassword
	 * @param pushMsgSwitch
	 * @param openLogoSwitch
	 * @param logoPosition
	 * @param logoUrl
	 * @param liveSwitch
	 * @param liveType
	 * @param imei
	 * @param mLiveRoomCallBackInterface
	 */
	public void createLiveRoom(Context mContext,String liveTitle,String hostName,
			String liveStartTime,String liveDesc,String coverAddr,String viewAuthorized,
			String viewPassword,String pushMsgSwitch,String openLogoSwitch,String logoPosition,
			String logoUrl,String liveSwitch,String liveType,String imei,LiveRoomCallBackInterface mLiveRoomCallBackInterface) {
		this.mContext = mContext;
		this.mLiveRoomCallBackInterface = mLiveRoomCallBackInterface;
		// Without a logged-in user the method returns with no toast and no callback.
		if(mLoginUserBean !=null){
			
			// Checks run in this order and stop at the first failure with a toast, so nothing is
			// sent until cover, title and start time all pass.
			if(!IsNonEmptyUtils.isString(coverAddr)){
				ToastUtil.showShort(mContext, "请上传封面图");
				return;
			}
			
			if(!IsNonEmptyUtils.isString(liveTitle)){
				ToastUtil.showShort(mContext, "请输入直播名称");
				return;
			}
			
			// The placeholder label of an unfilled title field counts as an empty title.
			if(liveTitle.equals("未设置(必填)")){
				ToastUtil.showShort(mContext, "请输入直播名称");
				return;
			}
			
			if(!IsNonEmptyUtils.isString(liveStartTime)){
				ToastUtil.showShort(mContext, "请选择开始时间");
				return;
			}else{
				// The immediate-start label is replaced by the value of TimeUtil.getDate3().
				if(liveStartTime.equals("立即开始")){
					liveStartTime = TimeUtil.getDate3();
				}else{
					// A weekday-style label is rebuilt from fixed offsets, keeping characters 0 to
					// 4 and 9 to 13: for "MM-DD 周六 14:30", substring(0,5) is "MM-DD" and
					// substring(9,14) is "14:30", giving getDate5() + "-MM-DD 14:30:00"; the label
					// must be at least 14 characters long.
					if(liveStartTime.contains("星期") || liveStartTime.contains("周")){
						liveStartTime = TimeUtil.getDate5()+"-"+liveStartTime.substring(0,5)+" "+liveStartTime.substring(9,14)+":00";
					}
				}
			}
			
			
			// Arguments fill the Configs format positionally, so userId, imei and loginToken must
			// match the placeholder order defined there.
			String liveRoomUrl = String.format(Configs.createLiveUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken());
			
			Map<String,String> createLiveRoomMap = new HashMap<String,String>();
			createLiveRoomMap.put("liveTitle", liveTitle);
			createLiveRoomMap.put("hostname", hostName);
			// Seconds are appended when the value does not end in ":00", so "14:30" is sent as
			// "14:30:00"; the weekday path above already ends in ":00" and is sent as is.
			if(!liveStartTime.endsWith(":00")){
				createLiveRoomMap.put("liveStartTime", liveStartTime+":00");
			}else{
				createLiveRoomMap.put("liveStartTime", liveStartTime);
			}
			
			createLiveRoomMap.put("viewAuthorized", viewAuthorized);
			createLiveRoomMap.put("viewPassword", viewPassword);
			// The unset-description label is sent as an empty string; liveDesc must not be null
			// because equals is called on it.
			if(liveDesc.equals("未设置")){
				createLiveRoomMap.put("liveDesc", "");
			}else{
				createLiveRoomMap.put("liveDesc", liveDesc);
			}
			
			createLiveRoomMap.put("pushMsgSwitch", pushMsgSwitch);
			
			
			createLiveRoomMap.put("openLogoSwitch", openLogoSwitch);
			createLiveRoomMap.put("logoPosition", logoPosition);
			// The cover address goes under the key converAddr, the name the request uses for it.
			createLiveRoomMap.put("converAddr", coverAddr);
			createLiveRoomMap.put("logoUrl", logoUrl);
			createLiveRoomMap.put("liveSwitch", liveSwitch);
			createLiveRoomMap.put("liveType", liveType);
			// Sent as form fields with request code 10002, whose success handler stores myLiveBean
			// and calls backLiveRoom; a "401" reply calls backLiveRoomOvertime.
			XutilsPostBody("创建直播间", liveRoomUrl, 10002, createLiveRoomMap,null);
		}
	}
	
	/**
	 * 更新直播间
	 * @param mContext
	 * @param liveTitle
	 * @param hostName
	 * @param liveStartTime
	 * @param liveDesc
	 * @param coverAddr
	 * @param viewAuthorized
	 * @param viewPassword
	 * @param pushMsgSwitch
	 * @param openLogoSwitch
	 * @param logoPosition
	 * @param logoUrl
	 * @param liveSwitch
	 * @param liveType
	 * @param roomId
	 * @param imei
	 * @param mLiveRoomCallBackInterface
	 */
	public void updateLiveRoom(Context mContext,String liveTitle,String hostName,
			String liveStartTime,String liveDesc,String coverAddr,String viewAuthorized,
			String viewPassword,String pushMsgSwitch,String openLogoSwitch,String logoPosition,
			String logoUrl,String liveSwitch,String liveType,String roomId,String imei,LiveRoomCallBackInterface mLiveRoomCallBackInterface) {
		this.mContext = mContext;
		this.mLiveRoomCallBackInterface = mLiveRoomCallBackInterface;
		// Validation and start-time rewriting are the same as in createLiveRoom; only the URL
		// differs, and it also carries roomId.
		if(mLoginUserBean !=null){
			
			if(!IsNonEmptyUtils.isString(coverAddr)){
				ToastUtil.showShort(mContext, "请上传封面图");
				return;
			}
			
			if(!IsNonEmptyUtils.isString(liveTitle)){
				ToastUtil.showShort(mContext, "请输入直播名称");
				return;
			}
			
			if(liveTitle.equals("未设置(必填)")){
				ToastUtil.showShort(mContext, "请输入直播名称");
				return;
			}
			
			if(!IsNonEmptyUtils.isString(liveStartTime)){
				ToastUtil.showShort(mContext, "请选择开始时间");
				return;
			}else{
				
				if(liveStartTime.equals("立即开始")){
					liveStartTime = TimeUtil.getDate3();
				}else{
					if(liveStartTime.contains("星期") || liveStartTime.contains("周")){
						liveStartTime = TimeUtil.getDate5()+"-"+liveStartTime.substring(0,5)+" "+liveStartTime.substring(9,14)+":00";
					}
				}
				
			}
			
			String liveRoomUrl = String.format(Configs.updateLiveUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId);
			
			Map<String,String> createLiveRoomMap = new HashMap<String,String>();
			createLiveRoomMap.put("liveTitle", liveTitle);
			createLiveRoomMap.put("hostname", hostName);
			if(!liveStartTime.endsWith(":00")){
				createLiveRoomMap.put("liveStartTime", liveStartTime+":00");
			}else{
				createLiveRoomMap.put("liveStartTime", liveStartTime);
			}
			createLiveRoomMap.put("viewAuthorized", viewAuthorized);
			createLiveRoomMap.put("viewPassword", viewPassword);
			if(liveDesc.equals("未设置")){
				createLiveRoomMap.put("liveDesc", "");
			}else{
				createLiveRoomMap.put("liveDesc", liveDesc);
			}
			
			createLiveRoomMap.put("pushMsgSwitch", pushMsgSwitch);
			
			
			createLiveRoomMap.put("openLogoSwitch", openLogoSwitch);
			createLiveRoomMap.put("logoPosition", logoPosition);
			createLiveRoomMap.put("converAddr", coverAddr);
			createLiveRoomMap.put("logoUrl", logoUrl);
			createLiveRoomMap.put("liveSwitch", liveSwitch);
			createLiveRoomMap.put("liveType", liveType);
			// Shares request code 10002 and mLiveRoomCallBackInterface with createLiveRoom, so a
			// successful update also replaces myLiveBean.
			XutilsPostBody("更新直播间", liveRoomUrl, 10002, createLiveRoomMap,null);
		}
	}
	
	/*************************************************************
	 *****************************直播流程******************************
	 ************************************************************/
	
	/**
	 * 直播第一次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mFirstAuthenticationCallBackInterface
	 */
	public void liveFirstAuthentication(Context mContext,String roomId,String imei,LiveFirstAuthenticationCallBackInterface mFirstAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mFirstAuthenticationCallBackInterface = mFirstAuthenticationCallBackInterface;
		// Each live authentication step is its own call with its own listener field and request
		// code, 10003 to 10006, and stores its own result field.
		if(mLoginUserBean !=null){
			String liveFirstAuthenticationUrl = String.format(Configs.loginConfirmUrl,mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10003: a "1" reply parses data into isLoginBean and calls
			// backFirstAuthentication; any other code except "401" shows the server's message as a
			// toast.
			XutilsGetBody("进入直播间第一次鉴权", liveFirstAuthenticationUrl, 10003, null,null);
		}
	}
	
	/**
	 * 直播第二次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mSecondAuthenticationCallBackInterface
	 */
	public void liveSecondAuthentication(Context mContext,String roomId,String imei,LiveSecondAuthenticationCallBackInterface mSecondAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mSecondAuthenticationCallBackInterface = mSecondAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			String secondliveAuthenticationUrl = String.format(Configs.jianquanUrl, mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10004: a "1" reply stores myLiveBeanSecond and its enterprise, which
			// the later 10006 reply attaches to its own bean.
			XutilsGetBody("进入直播间第二次鉴权", secondliveAuthenticationUrl, 10004, null,null);
		}
	}
	
	/**
	 * 直播鉴权提交密码
	 * @param mContext
	 * @param roomId
	 * @param password
	 * @param imei
	 * @param mComitPasswordAuthenticationCallBackInterface
	 */
	public void liveCommitPassword(Context mContext,String roomId,String password,String imei,LiveComitPasswordAuthenticationCallBackInterface mComitPasswordAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mComitPasswordAuthenticationCallBackInterface = mComitPasswordAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			// The password is formatted into the URL itself, after roomId, rather than sent as a
			// body field.
			String enterRoomPasswordUrl = String.format(Configs.enterRoomPasswordUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId,password);
			// Request code 10005 parses no data: a "1" reply only calls
			// backComitPasswordAuthentication, and other codes show the message toast.
			XutilsGetBody("直播鉴权提交密码", enterRoomPasswordUrl, 10005, null,null);
		}
	}
	
	/**
	 * 直播第三次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mThirdAuthenticationCallBackInterface
	 */
	public void liveThirdAuthentication(Context mContext,String roomId,String imei,LiveThirdAuthenticationCallBackInterface mThirdAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mThirdAuthenticationCallBackInterface = mThirdAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			// The two literal arguments "0" and "1" fill the last two placeholders of the Configs
			// format.
			String liveSignalUrl = String.format(Configs.thirdEnterRoomUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId,"0","1");
			// Request code 10006: a non-"1" reply calls backThirdAuthenticationError with
			// data.appErrorAddr, or with null when the reply has no data object.
			XutilsGetBody("进入直播间第三次鉴权", liveSignalUrl, 10006, null,null);
		}
	}
	
	/**
	 * 回看第一次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mBackFirstAuthenticationCallBackInterface
	 */
	public void backFirstAuthentication(Context mContext,String roomId,String imei,BackFirstAuthenticationCallBackInterface mBackFirstAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mBackFirstAuthenticationCallBackInterface = mBackFirstAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			String backFirstAuthenticationUrl = String.format(Configs.callbackLoginConfirmUrl,mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10007: a "1" reply fills isHuiKanLoginBean and calls
			// backBackFirstAuthentication.
			XutilsGetBody("回看确认登录", backFirstAuthenticationUrl, 10007, null,null);
		}
	}
	
	/**
	 * 回看第二次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mBackSecondAuthenticationCallBackInterface
	 */
	public void backSecondAuthentication(Context mContext,String roomId,String imei,BackSecondAuthenticationCallBackInterface mBackSecondAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mBackSecondAuthenticationCallBackInterface = mBackSecondAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			String backsecondliveAuthenticationUrl = String.format(Configs.callbackJianquanUrl, mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10008: a "1" reply fills myHuiKanLiveBean and calls
			// backBackSecondAuthentication.
			XutilsGetBody("鉴权请求", backsecondliveAuthenticationUrl, 10008, null,null);
		}
	}
	
	/**
	 * 回看鉴权提交密码
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param password
	 * @param mBackComitPasswordAuthenticationCallBackInterface
	 */
	public void backCommitPassword(Context mContext,String roomId,String imei,String password,BackComitPasswordAuthenticationCallBackInterface mBackComitPasswordAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mBackComitPasswordAuthenticationCallBackInterface = mBackComitPasswordAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			// Unlike liveCommitPassword this method takes imei before password, but the URL gets
			// roomId then password in the same order as there.
			String enterPasswordUrl = String.format(Configs.enterPasswordUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId,password);
			XutilsGetBody("提交密码", enterPasswordUrl, 10009, null,null);
		}
	}
	
	/**
	 * 回看第三次鉴权
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mBackThirdAuthenticationCallBackInterface
	 */
	public void backThirdAuthentication(Context mContext,String roomId,String imei,BackThirdAuthenticationCallBackInterface mBackThirdAuthenticationCallBackInterface) {
		this.mContext = mContext;
		this.mBackThirdAuthenticationCallBackInterface = mBackThirdAuthenticationCallBackInterface;
		if(mLoginUserBean !=null){
			String callBackMediaUrl = String.format(Configs.callBackMediaUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10010: a "1" reply parses data into fileDetailBean, a
			// BackManagementBean, and calls backBackThirdAuthentication.
			XutilsGetBody("第三次请求", callBackMediaUrl, 10010, null,null);
		}
	}
	
	/**
	 * 获取socket连接token
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mSocketTokenCallBackInterface
	 */
	public void getSocketToken(Context mContext,String roomId,String imei,SocketTokenCallBackInterface mSocketTokenCallBackInterface) {
		this.mContext = mContext;
		this.mSocketTokenCallBackInterface = mSocketTokenCallBackInterface;
		if(mLoginUserBean !=null){
			// Uses the same trailing literals "0" and "1" as liveThirdAuthentication.
			String socketTokenUrl = String.format(Configs.socketTokenUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),roomId,"0","1");
			// The 10011 handler does not check the reply's code: any reply other than "401" with a
			// non-empty body replaces socketMyLiveBean with whatever data parses to.
			XutilsGetBody("获取socket连接token", socketTokenUrl, 10011, null,null);
		}
	}
	
	/**
	 * 进入房间
	 * @param mContext
	 * @param roomId
	 * @param imei
	 * @param mEnterRoomCallBackInterface
	 */
	public void enterRoom(Context mContext,String roomId,String imei,EnterRoomCallBackInterface mEnterRoomCallBackInterface) {
		this.mContext = mContext;
		this.mEnterRoomCallBackInterface = mEnterRoomCallBackInterface;
		if(mLoginUserBean !=null){
			String enterRoonUrl = String.format(Configs.enterRoomUrl, mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken(),roomId);
			// Request code 10012: a "1" reply parses data into enterRoom and passes it to
			// backEnterRoom; other codes show the message toast.
			XutilsGetBody("进入房间", enterRoonUrl, 10012, null,null);
		}
	}
	
	/*************************************************************
	 **************************用户信息*********************************
	 ************************************************************/
	
	/**
	 * 修改用户昵称
	 * @param mContext
	 * @param nikeName
	 * @param imei
	 * @param mUpdateUserInfoCallBackInterface
	 */
	public void updateUserInfoNikeName(Context mContext,String nikeName,String imei,UpdateUserInfoCallBackInterface mUpdateUserInfoCallBackInterface) {
		this.mContext = mContext;
		this.mUpdateUserInfoCallBackInterface = mUpdateUserInfoCallBackInterface;
		if(mLoginUserBean !=null){
			String url = String.format(Configs.updateUserInfoUrl, mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken());
			Map<String,String> map = new HashMap<String,String>();
			// The nickname is posted under the key nailName; a "1" reply to request code 10013
			// replaces mLoginUserBean with the returned user.
			map.put("nailName", nikeName);
			XutilsPostBody("更新昵称", url, 10013, map,null);
		}
	}
	
	/**
	 * 修改用户头像
	 * @param context
	 * @param userImg
	 * @param imei
	 * @param mUpdateUserInfoCallBackInterface
	 */
	public void updateUserInfoPhoto(Context context,String userImg,String imei,UpdateUserInfoCallBackInterface mUpdateUserInfoCallBackInterface) {
		this.mContext = context;
		this.mUpdateUserInfoCallBackInterface = mUpdateUserInfoCallBackInterface;
		if(mLoginUserBean !=null){
			String url = String.format(Configs.updateUserInfoUrl, mLoginUserBean.getUserId(), imei,mLoginUserBean.getLoginToken());
			Map<String,String> map = new HashMap<String,String>();
			// Request code 10014 is handled the same way as 10013 and shares its listener field,
			// so a nickname and a photo update in flight together both report to the listener set
			// last.
			map.put("userImg", userImg);
			XutilsPostBody("更新头像", url, 10014, map,null);
		}
	}
	
	/*************************************************************
	 *****************************直播******************************
	 ************************************************************/
	
	/**
	 * 初始化播放器
	 * @param context
	 * @param mPlaySurfaceview
	 */
	public void initPlayer(Context context,SurfaceView mPlaySurfaceview) {
		// Must run before initViewPlayVideo, which configures and loads media on this player
		// instance.
		mMediaPlayer = IMediaPlayer.Factory.createMediaPlayer(context);
		this.mPlaySurfaceview = mPlaySurfaceview;
		setmPlaySurfaceview(this.mPlaySurfaceview);
		mMediaPlayer.setSurface(mPlaySurfaceview);
	}
	
	/**
	 * Listener that every player event is forwarded to; each initViewPlayVideo call replaces it.
	 */
	private IMediaPlayerStatusInterface mIMediaPlayerStatusInterface;
	/**
	 * 视频添加到播放器并播放
	 * @param url
	 * @param mIMediaPlayerStatusInterface
	 */
	private void initViewPlayVideo(String url,IMediaPlayerStatusInterface mIMediaPlayerStatusInterface) {
        this.mIMediaPlayerStatusInterface = mIMediaPlayerStatusInterface;
        // Config is applied before the event listener and setMedia, so caching and error reporting
        // are in place when the media starts loading.
        Config config = new Config();
        config.setApplicationId("com.jingweizhongtian.live.live");
        // Playback exceptions are only logged here; the onError event below is what reaches the
        // status listener.
        config.setErrorReporter(new ErrorReporter() {
            @Override
            public void report(String message, ExoPlaybackException ex) {
                Log.e("tujiong", ex.toString());
            }
        });
        config.setCache(true);
        mMediaPlayer.setConfig(config);

        mMediaPlayer.setMediaEventListener(new IMediaPlayer.MediaEventListener() {
            @Override
            public void onBuffering() {
            	// Each event reads the field rather than the parameter, so the listener must be
            	// non-null whenever an event fires, and a later initViewPlayVideo call redirects
            	// events of this player to its own listener.
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onBuffering();
            	
            }

            @Override
            public void onReady(int width, int height) {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onReady(width, height);

            }

            @Override
            public void onPlay() {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onPlay();

            }

            @Override
            public void onPause() {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onPause();
            }

            @Override
            public void onError(Exception e) {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onError(e);
            	
            }

            @Override
            public void onComplete() {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onComplete();
            }

            @Override
            public void onPositionChanged(int newPosition, int duration,
                    int bufferPercent) {
            	// Position, duration and buffer percentage are passed through unchanged.
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onPositionChanged(newPosition, duration, bufferPercent);

            }

            @Override
            public void onNetWorse() {
            	ILivePushHttpUtils.this.mIMediaPlayerStatusInterface.onNetWorse();
            }
        });
        // Loading the media is the last step, after config and listener are attached to the
        // player.
        mMediaPlayer.setMedia(new Media(url));

	}
	
	/*************************************************************
	 *****************************socket******************************
	 ************************************************************/
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// Both actions registered in registerReceiver reach this method; only the message
			// action does anything.
			String action = intent.getAction();
			if (action.equals("org.feng.message_ACTION")) {
				String stringExtra = intent.getStringExtra("message");
				// Only a payload that looks like a JSON object after trimming is parsed; a null,
				// empty or other text payload skips parsing but still reaches the rebind below.
				if (stringExtra != null && !stringExtra.equals("")
						&& stringExtra.trim().startsWith("{")
						&& stringExtra.trim().endsWith("}")) {
					System.out.println("stringExtra.trim()"+stringExtra.trim());
					// fastjson maps the object's fields by name into MessageBean before it is
					// handed to chatMessage.
					MessageBean mMessageBean = JSON.parseObject(stringExtra.trim(),MessageBean.class);
					if(mEssageCallBackInterface !=null){
						mEssageCallBackInterface.chatMessage(mMessageBean);
					}

				}
				
				// Every message broadcast, parsed or not, rebinds the service with isfirst "false"
				// and iskaiqi "true"; this relies on mServiceIntent being set, which holds only
				// between initSocketService and closeSocket.
				mServiceIntent.putExtra("isfirst", "false");
				mServiceIntent.putExtra("iskaiqi", "true");
				// 开启后台
				mContext.bindService(mServiceIntent,
						conn, Context.BIND_AUTO_CREATE);

				
			} else if (action.equals("org.feng.heart_beat_ACTION")) {
			}

		}
	};

	/**
	 * Keeps iBackService in step with the binding: set on connect, cleared on disconnect.
	 */
	private ServiceConnection conn = new ServiceConnection() {
	
		@Override
		public void onServiceDisconnected(ComponentName name) {
			iBackService = null;
		}
	
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface turns the raw binder into the ILiveMessageService interface generated
			// from its AIDL definition.
			iBackService = ILiveMessageService.Stub.asInterface(service);
		}
	};
	/**
	 * Receives each parsed chat message from the broadcast receiver; set by initSocketService.
	 */
	private MessageCallBackInterface mEssageCallBackInterface;
	private UpdateUserInfoCallBackInterface mUpdateUserInfoCallBackInterface;
	
	/**
	 * socket初始化
	 */
	public void initSocketService(Context mContext,MessageCallBackInterface mEssageCallBackInterface){
		// socketMyLiveBean must already hold a token, normally from a successful getSocketToken
		// reply, because its token is read below.
		this.mContext = mContext;
		this.mEssageCallBackInterface = mEssageCallBackInterface;
		mServiceIntent = new Intent(mContext,
				LiveMessageService.class);
		// The first bind marks isfirst "true" and iskaiqi "false"; later rebinds from the receiver
		// reverse both.
		mServiceIntent.putExtra("isfirst", "true");
		mServiceIntent.putExtra("iskaiqi", "false");
		mServiceIntent.putExtra("token",socketMyLiveBean.getToken());
		// BIND_AUTO_CREATE starts the service if it is not already running.
		mContext.bindService(mServiceIntent,
				conn, Context.BIND_AUTO_CREATE);
		// The receiver is registered on the same Context that bound the service, and closeSocket
		// undoes both on the context it is given.
		registerReceiver(mContext);
	}
	/**
	 * 广播
	 */
	private void registerReceiver(Context context) {

		// 注册广播，接收聊天发送的消息
		IntentFilter mMessageFilter = new IntentFilter();
		// The heartbeat action is registered alongside the message action but its branch in
		// onReceive is empty.
		mMessageFilter.addAction("org.feng.heart_beat_ACTION");
		mMessageFilter.addAction("org.feng.message_ACTION");
		context.registerReceiver(mReceiver, mMessageFilter);
	}
	
	/**
	 * 关闭socket
	 * @param context
	 */
	public void closeSocket(Context context){
		// A binding and receiver exist only after initSocketService and before the next
		// closeSocket; Android releases both per Context, so pass the context that
		// initSocketService used.
		if(mServiceIntent !=null){
			context.unbindService(conn);
			context.unregisterReceiver(mReceiver);
			context.stopService(mServiceIntent);
			// Clearing the intent marks the socket closed, so a second call takes the else branch.
			mServiceIntent = null;
		}else{
			// With no binding recorded, this only stops any running instance of the service by
			// class.
			context.stopService(new Intent(context,LiveMessageService.class));
		}
	}
	
	/*************************************************************
	 *****************************上传******************************
	 ************************************************************/
	private UpLoadImageInterface mUpLoadImageInterface;
	
	/**
	 * 上传图片
	 * 
	 * @param mContext
	 * @param path
	 * @param imei
	 * @param mUpLoadImageInterface
	 */
	private void toUpImg(Context mContext,String path,String imei,UpLoadImageInterface mUpLoadImageInterface) {
		this.mContext = mContext;
		this.mUpLoadImageInterface = mUpLoadImageInterface;
		if(mLoginUserBean !=null){
			// A blank user id skips the upload just as a missing user does, with no callback.
			if(IsNonEmptyUtils.isString(mLoginUserBean.getUserId())){
				// The literal "image" fills the last placeholder of the upload URL format.
				String url = String.format(Configs.upLoadUrl, mLoginUserBean.getUserId(),imei,mLoginUserBean.getLoginToken(),"image");
				RequestParams params = new RequestParams();
				// The file is sent as a multipart body part named file.
				params.addBodyParameter("file", new File(path));
				// Reuses the shared client with whatever timeout and cache settings earlier
				// requests left; none are set here.
				if(httputils ==null){
					httputils = new HttpUtils();
				}
				if(IsNonEmptyUtils.isString(sessionId)){
					params.addHeader("Cookie","JSESSIONID="+sessionId);
				}
				httputils.send(HttpRequest.HttpMethod.POST,url,params,new RequestCallBack<String>() {
					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current,boolean isUploading) {
						// Only upload progress is forwarded; progress of reading the reply is
						// ignored.
						if(isUploading){
							if (ILivePushHttpUtils.this.mUpLoadImageInterface != null) {
								ILivePushHttpUtils.this.mUpLoadImageInterface.backUploading(total, current, isUploading);
							}
							// The percentage is (int)(100L*current) divided by (int)total; for
							// example 512 of 2048 bytes gives 51200 / 2048 = 25.
							int percent = (int) (100L * current) / (int) total;
							System.out.println("uploaduploadupload: " + current + "/" + total + "/" + percent);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						String result = info.result;
						System.out.println("=============修改头像返回值===========>>"+result);
						System.out.print(result);
						JSONObject mObject = JSON.parseObject(result);
						// Only a "1" code is handled: the image URL is read from data.httpUrl and
						// passed to backUploadSuccess before the success toast; other codes fire
						// no callback.
						if(mObject.getString("code").equals("1")){
							String data = mObject.getString("data");
							JSONObject mdata =JSON.parseObject(data);
							String imgUrl = mdata.getString("httpUrl");
							if(ILivePushHttpUtils.this.mUpLoadImageInterface !=null){
								ILivePushHttpUtils.this.mUpLoadImageInterface.backUploadSuccess(imgUrl);
							}
							ToastUtil.showShort(ILivePushHttpUtils.this.mContext, "上传成功");
						}
					}

					@Override
					public void onFailure(HttpException error,String msg) {
						System.out.println("upload: " + error.getExceptionCode()
								+ ":" + msg);
						// Failures of the request itself go straight to the upload listener; no
						// generic listener is told about uploads.
						if (ILivePushHttpUtils.this.mUpLoadImageInterface != null) {
							ILivePushHttpUtils.this.mUpLoadImageInterface.backUploadFail(error,msg);
						}
					}

				});
			}
		}

	}
	
	/**
	 * One listener field per request step; each request method overwrites its field and none is
	 * ever cleared, so a reply reaches whichever listener was set most recently for that step.
	 */
	private SendMessagePhoneInterface mSendMessagePhoneInterface;
	/**
	 * Package-private field behind setInit and getHttpRequestBackInterface.
	 */
	HttpRequestBackInterface mHttpRequestBackInterface;
	private LoginCallBackInterface mLoginCallBackInterface;
	private LiveRoomCallBackInterface mLiveRoomCallBackInterface;
	private LiveFirstAuthenticationCallBackInterface mFirstAuthenticationCallBackInterface;
	private LiveSecondAuthenticationCallBackInterface mSecondAuthenticationCallBackInterface;
	private LiveComitPasswordAuthenticationCallBackInterface mComitPasswordAuthenticationCallBackInterface;
	private LiveThirdAuthenticationCallBackInterface mThirdAuthenticationCallBackInterface;
	private BackFirstAuthenticationCallBackInterface mBackFirstAuthenticationCallBackInterface;
	private BackSecondAuthenticationCallBackInterface mBackSecondAuthenticationCallBackInterface;
	private BackComitPasswordAuthenticationCallBackInterface mBackComitPasswordAuthenticationCallBackInterface;
	private BackThirdAuthenticationCallBackInterface mBackThirdAuthenticationCallBackInterface;
	private SocketTokenCallBackInterface mSocketTokenCallBackInterface;
	private EnterRoomCallBackInterface mEnterRoomCallBackInterface;
	/**
	 * Sends a GET through the shared client and routes the outcome by request code: "401" replies
	 * go to Overtime callbacks, other replies save the session cookie and go to the step handlers,
	 * and transport failures go to Fial callbacks.
	 */
	private void XutilsGetBody(final String tag,final String url,final int code,final Map<String, String> map,String body) {

		RequestParams params = new RequestParams();
		// 加载请求头
		if (map != null && map.size() > 0) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				System.out.println("key= " + entry.getKey());
				params.addHeader(entry.getKey(), entry.getValue());
			}
		}

		// A non-empty body is attached as a StringEntity; an encoding exception is only printed
		// and the request is still sent.
		if (IsNonEmptyUtils.isString(body)) {
			try {
				params.setBodyEntity(new StringEntity(body));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		if (httputils == null) {
			httputils = new HttpUtils();
		}
		
		// With a cache expiry of 0 a cached reply is not reused, so each call reaches the server.
		httputils.configCurrentHttpCacheExpiry(0);
		httputils.configTimeout(requestTime);
		// The stored session is sent as a manual Cookie header in addition to whatever the
		// client's cookie store holds.
		if(IsNonEmptyUtils.isString(sessionId)){
			params.addHeader("Cookie","JSESSIONID="+sessionId);
		}

		httputils.send(HttpRequest.HttpMethod.GET, url, params,new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,boolean isUploading) {
						Log.i("====" + tag + "onLoading====>>", total + "=="
								+ current + "==" + isUploading + "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnLoading(total,current, isUploading);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						
						// The body must be a JSON object with a code field; it is parsed before
						// any branch runs.
						String result = info.result.toString();
						
						JSONObject object = JSON.parseObject(result);
						String resultCode = object.getString("code");
						// Code "401" is the re-login path: the generic listener gets initDataLogin
						// and the step gets its Overtime callback, while no cookie is saved and no
						// bean changes; for 10000 the raw JSON goes to sendMobile instead.
						if(resultCode.equals("401")){
							
							if (mHttpRequestBackInterface != null) {
								mHttpRequestBackInterface.initDataLogin();
							}
							
							if(code == 10000){
								if(mSendMessagePhoneInterface !=null){
									mSendMessagePhoneInterface.sendMobile(result);
								}
								
							}else if(code == 10001){
								if(mLoginCallBackInterface !=null){
									mLoginCallBackInterface.backLoginOvertime();
								}
								
							}else if(code == 10002){
								
							}else if(code == 10003){
								if(mFirstAuthenticationCallBackInterface !=null){
									mFirstAuthenticationCallBackInterface.backFirstAuthenticationOvertime();
								}
								
							}else if(code == 10004){
								if(mSecondAuthenticationCallBackInterface !=null){
									mSecondAuthenticationCallBackInterface.backSecondAuthenticationOvertime();
								}
								
							}else if(code == 10005){
								if(mComitPasswordAuthenticationCallBackInterface !=null){
									mComitPasswordAuthenticationCallBackInterface.backComitPasswordAuthenticationOvertime();
								}
								
							}else if(code == 10006){
								if(mThirdAuthenticationCallBackInterface !=null){
									mThirdAuthenticationCallBackInterface.backThirdAuthenticationOvertime();
								}
								
							}else if(code == 10007){
								if(mBackFirstAuthenticationCallBackInterface !=null){
									mBackFirstAuthenticationCallBackInterface.backBackFirstAuthenticationOvertime();
								}
								
							}else if(code == 10008){
								if(mBackSecondAuthenticationCallBackInterface !=null){
									mBackSecondAuthenticationCallBackInterface.backBackSecondAuthenticationOvertime();
								}
								
							}else if(code == 10009){
								if(mBackComitPasswordAuthenticationCallBackInterface !=null){
									mBackComitPasswordAuthenticationCallBackInterface.backBackComitPasswordAuthenticationOvertime();
								}
								
							}else if(code == 10010){
								if(mBackThirdAuthenticationCallBackInterface !=null){
									mBackThirdAuthenticationCallBackInterface.backBackThirdAuthenticationOvertime();
								}
								
							}else if(code == 10011){
								if(mSocketTokenCallBackInterface !=null){
									mSocketTokenCallBackInterface.backSocketTokenOvertime();
								}
								
							}else if(code == 10012){
								if(mEnterRoomCallBackInterface !=null){
									mEnterRoomCallBackInterface.backEnterRoomOvertime();
								}
								
							}
							
						}else {
							// The cast relies on xUtils' HttpUtils wrapping an Apache
							// DefaultHttpClient; if several JSESSIONID cookies are stored, the
							// last one in the list is kept.
							List<Cookie> cookies = ((DefaultHttpClient) httputils.getHttpClient()).getCookieStore().getCookies();
							for (Cookie cookie : cookies) {
								if ("JSESSIONID".equals(cookie.getName())) {
									String value = cookie.getValue();
									setSessionId(value);
								}
							}
							
							// An empty body skips every listener, including the generic one.
							if (IsNonEmptyUtils.isString(result)) {
								Log.i("====" + tag + "onSuccess====>>", result+ "\r\n");
								if (mHttpRequestBackInterface != null) {
									// The generic listener sees every non-"401" reply before the
									// step handler, whatever its code.
									mHttpRequestBackInterface.initDataOnSuccess(result,code);
								}

								if (code == 10000) {
									if(mSendMessagePhoneInterface !=null){
										mSendMessagePhoneInterface.sendMobile(result);
									}
								} else if (code == 10001) {
									if(resultCode.equals("1")){
										mLoginUserBean = JSON.parseObject(object.getString("data"),LoginUserBean.class);
										setmLoginUserBean(mLoginUserBean);
										if(mLoginCallBackInterface !=null){
											mLoginCallBackInterface.backLogin(mLoginUserBean);
										}
									}
								} else if (code == 10002) {

								} else if (code == 10003) {
									if(resultCode.equals("1")){
										// data is parsed to a JSONObject and serialized again
										// before binding, so the bean gets only the data object,
										// not the outer reply.
										JSONObject data = JSON.parseObject(object.getString("data"));
										isLoginBean = JSON.parseObject(data.toString(), IsLoginBean.class);
										setIsLoginBean(isLoginBean);
										if(isLoginBean !=null){
											if(mFirstAuthenticationCallBackInterface !=null){
												mFirstAuthenticationCallBackInterface.backFirstAuthentication(isLoginBean);
											}
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}
									
								} else if (code == 10004) {
									if(resultCode.equals("1")){
										myLiveBeanSecond = JSON.parseObject(object.getString("data"),MyLiveBean.class);
										setMyLiveBeanSecond(myLiveBeanSecond);
										
										// The enterprise is stored separately so the later 10006
										// handler can attach it to myLiveBeanThird.
										enterpriseBean = myLiveBeanSecond.getEnterprise();
										setEnterpriseBean(enterpriseBean);
										if(myLiveBeanSecond !=null){
											if(mSecondAuthenticationCallBackInterface !=null){
												mSecondAuthenticationCallBackInterface.backSecondAuthentication(myLiveBeanSecond);
											}
										}else{
											ToastUtil.showShort(mContext, object.getString("message"));
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}
									
								} else if (code == 10005) {
									if (resultCode.equals("1")) {
										if (mComitPasswordAuthenticationCallBackInterface != null) {
											mComitPasswordAuthenticationCallBackInterface.backComitPasswordAuthentication();
										}
									} else {
										ToastUtil.showShort(mContext, object.getString("message"));
									}

								} else if (code == 10006) {
									
									if(resultCode.equals("1")){
										// These five values sit at the top level of the reply
										// beside data, so they are set on the bean after data has
										// been parsed.
										String hlsAddr = object.getString("hlsAddr");
										String rtmpAddr = object.getString("rtmpAddr");
										String token = object.getString("token");
										String forbidTalk = object.getString("forbidTalk");
										String appointment = object.getString("appointment");
										
										myLiveBeanThird = JSON.parseObject(object.getString("data"),MyLiveBean.class);
										myLiveBeanThird.setHlsAddr(hlsAddr);
										myLiveBeanThird.setRtmpAddr(rtmpAddr);
										myLiveBeanThird.setToken(token);
										myLiveBeanThird.setForbidTalk(forbidTalk);
										myLiveBeanThird.setAppointment(appointment);
										
										// enterpriseBean is only set by a 10004 reply; without
										// one, the bean keeps whatever enterprise its own data
										// carried.
										if(enterpriseBean !=null){
											myLiveBeanThird.setEnterprise(enterpriseBean);
										}
										
										setMyLiveBeanThird(myLiveBeanThird);
										if(myLiveBeanThird !=null){
											if(mThirdAuthenticationCallBackInterface !=null){
												mThirdAuthenticationCallBackInterface.backThirdAuthentication(myLiveBeanThird);
											}
										}else{
											ToastUtil.showShort(mContext, object.getString("message"));
										}
									}else{
										JSONObject data = JSON.parseObject(object.getString("data"));
										// The error address is read from data when present; a
										// reply without data yields null.
										String appErrorAddr = data == null ? null : data.getString("appErrorAddr");
										if(mThirdAuthenticationCallBackInterface !=null){
											mThirdAuthenticationCallBackInterface.backThirdAuthenticationError(appErrorAddr);
										}
									}

								} else if (code == 10007) {
									if(resultCode.equals("1")){
										JSONObject data = JSON.parseObject(object.getString("data"));
										isHuiKanLoginBean = JSON.parseObject(data.toString(), IsLoginBean.class);
										setIsHuiKanLoginBean(isHuiKanLoginBean);
										if(isHuiKanLoginBean !=null){
											if(mBackFirstAuthenticationCallBackInterface !=null){
												mBackFirstAuthenticationCallBackInterface.backBackFirstAuthentication(isHuiKanLoginBean);
											}
										}else{
											ToastUtil.showShort(mContext, object.getString("message"));
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}

								} else if (code == 10008) {
									if(resultCode.equals("1")){
										myHuiKanLiveBean = JSON.parseObject(object.getString("data"),MyLiveBean.class);
										setMyHuiKanLiveBean(myHuiKanLiveBean);
										if(myHuiKanLiveBean !=null){
											if(mBackSecondAuthenticationCallBackInterface !=null){
												mBackSecondAuthenticationCallBackInterface.backBackSecondAuthentication(myHuiKanLiveBean);
											}
										}else{
											ToastUtil.showShort(mContext, object.getString("message"));
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}
									
								} else if (code == 10009) {
									if(resultCode.equals("1")){
										if(mBackComitPasswordAuthenticationCallBackInterface !=null){
											mBackComitPasswordAuthenticationCallBackInterface.backBackComitPasswordAuthentication();
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}
									

								} else if (code == 10010) {
									if(resultCode.equals("1")){
										fileDetailBean = JSON.parseObject(object.getString("data"),BackManagementBean.class);
										setFileDetailBean(fileDetailBean);
										if(fileDetailBean !=null){
											if(mBackThirdAuthenticationCallBackInterface !=null){
												mBackThirdAuthenticationCallBackInterface.backBackThirdAuthentication(fileDetailBean);
											}
										}else{
											ToastUtil.showShort(mContext, object.getString("message"));
										}
									}else{
										ToastUtil.showShort(mContext, object.getString("message"));
									}

								} else if (code == 10011) {
									// Parsed without checking resultCode, unlike the other steps.
									socketMyLiveBean = JSON.parseObject(object.getString("data"),MyLiveBean.class);
									setSocketMyLiveBean(socketMyLiveBean);
									if(socketMyLiveBean !=null){
										if(mSocketTokenCallBackInterface !=null){
											mSocketTokenCallBackInterface.backSocketToken(socketMyLiveBean);
										}
									}

								} else if (code == 10012) {
									if (resultCode.equals("1")) {
										enterRoom = JSON.parseObject(object.getString("data"),MyLiveBean.class);
										if (enterRoom != null) {
											if (mEnterRoomCallBackInterface != null) {
												mEnterRoomCallBackInterface.backEnterRoom(enterRoom);
											}
										}
									} else {
										ToastUtil.showShort(mContext, object.getString("message"));
									}
								}
							}
						
						}
					}

					@Override
					public void onStart() {
						// onStart passes only the request code, so the generic listener can tell
						// concurrent requests apart by it.
						Log.i("====" + tag + "onStart====>>", "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnStart(code);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Called when the request itself fails, as opposed to a reply whose JSON
						// code is "401"; the generic listener hears first, then the step's Fial
						// callback.
						Log.i("====" + tag + "onFailure====>>", msg + "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnFailure(msg,code);
						}
						if(code == 10000){
							if(mSendMessagePhoneInterface !=null){
								mSendMessagePhoneInterface.backSendMobileFial();
							}
							
						}else if(code == 10001){
							if(mLoginCallBackInterface !=null){
								mLoginCallBackInterface.backLoginFial();
							}
							
						}else if(code == 10002){
							
						}else if(code == 10003){
							if(mFirstAuthenticationCallBackInterface !=null){
								mFirstAuthenticationCallBackInterface.backFirstAuthenticationFial();
							}
							
						}else if(code == 10004){
							if(mSecondAuthenticationCallBackInterface !=null){
								mSecondAuthenticationCallBackInterface.backSecondAuthenticationFial();
							}
							
						}else if(code == 10005){
							if(mComitPasswordAuthenticationCallBackInterface !=null){
								mComitPasswordAuthenticationCallBackInterface.backComitPasswordAuthenticationFial();
							}
							
						}else if(code == 10006){
							if(mThirdAuthenticationCallBackInterface !=null){
								mThirdAuthenticationCallBackInterface.backThirdAuthenticationFial();
							}
							
						}else if(code == 10007){
							if(mBackFirstAuthenticationCallBackInterface !=null){
								mBackFirstAuthenticationCallBackInterface.backBackFirstAuthenticationFial();
							}
							
						}else if(code == 10008){
							if(mBackSecondAuthenticationCallBackInterface !=null){
								mBackSecondAuthenticationCallBackInterface.backBackSecondAuthenticationFial();
							}
							
						}else if(code == 10009){
							if(mBackComitPasswordAuthenticationCallBackInterface !=null){
								mBackComitPasswordAuthenticationCallBackInterface.backBackComitPasswordAuthenticationFial();
							}
							
						}else if(code == 10010){
							if(mBackThirdAuthenticationCallBackInterface !=null){
								mBackThirdAuthenticationCallBackInterface.backBackThirdAuthenticationFial();
							}
							
						}else if(code == 10011){
							if(mSocketTokenCallBackInterface !=null){
								mSocketTokenCallBackInterface.backSocketTokenFial();
							}
							
						}else if(code == 10012){
							if(mEnterRoomCallBackInterface !=null){
								mEnterRoomCallBackInterface.backEnterRoomFial();
							}
							
						}
					}
				});
	}



	/**
	 * Sends a POST through the same shared client, with the same cookie, timeout and 401 handling
	 * as XutilsGetBody, for the live-room and profile requests, codes 10002, 10013 and 10014.
	 */
	private void XutilsPostBody(final String tag,final String url,final int code,final Map<String, String> map,String body) {

		RequestParams params = new RequestParams();
		// 加载请求参数
		if (map != null && map.size() > 0) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				System.out.println("key= " + entry.getKey());
				// Here entries become form body parameters, unlike the header use in
				// XutilsGetBody.
				params.addBodyParameter(entry.getKey(), entry.getValue());
			}
		}

		if (IsNonEmptyUtils.isString(body)) {
			try {
				params.setBodyEntity(new StringEntity(body));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		if (httputils == null) {
			httputils = new HttpUtils();
		}
		
		httputils.configCurrentHttpCacheExpiry(0);
		httputils.configTimeout(requestTime);
		if(IsNonEmptyUtils.isString(sessionId)){
			params.addHeader("Cookie","JSESSIONID="+sessionId);
		}

		httputils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,boolean isUploading) {
						Log.i("====" + tag + "onLoading====>>", total + "=="
								+ current + "==" + isUploading + "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnLoading(total,current, isUploading);
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						
						String result = info.result.toString();
						// Unlike the GET path, the reply is logged before parsing, whatever its
						// content.
						Log.i("====" + tag + "onSuccess====>>", result+ "\r\n");
						JSONObject object = JSON.parseObject(result);
						String resultCode = object.getString("code");
						// Only codes 10002, 10013 and 10014 have POST handlers; the other codes
						// are sent by GET methods, so their branches here are empty.
						if(resultCode.equals("401")){
							
							if (mHttpRequestBackInterface != null) {
								mHttpRequestBackInterface.initDataLogin();
							}
							
							if(code == 10000){
								
							}else if(code == 10001){
								
							}else if(code == 10002){
								if(mLiveRoomCallBackInterface !=null){
									mLiveRoomCallBackInterface.backLiveRoomOvertime();
								}
							}else if(code == 10003){
								
							}else if(code == 10004){
								
							}else if(code == 10005){
								
							}else if(code == 10006){
								
							}else if(code == 10007){
								
							}else if(code == 10008){
								
							}else if(code == 10009){
								
							}else if(code == 10010){
								
							}else if(code == 10011){
								
							}else if(code == 10012){
								
							}else if(code == 10013){
								if(mUpdateUserInfoCallBackInterface !=null){
									mUpdateUserInfoCallBackInterface.backUpdateUserInfoOvertime();
								}
							}else if(code == 10014){
								if(mUpdateUserInfoCallBackInterface !=null){
									mUpdateUserInfoCallBackInterface.backUpdateUserInfoOvertime();
								}
								
							}
							
						}else {
							// Same session capture as in XutilsGetBody, so a POST can also refresh
							// the session used by later GETs.
							List<Cookie> cookies = ((DefaultHttpClient) httputils.getHttpClient()).getCookieStore().getCookies();
							for (Cookie cookie : cookies) {
								if ("JSESSIONID".equals(cookie.getName())) {
									String value = cookie.getValue();
									setSessionId(value);
								}
							}
							
							// Here the generic success callback fires before the empty-body check,
							// unlike the GET path.
							if (mHttpRequestBackInterface != null) {
								mHttpRequestBackInterface.initDataOnSuccess(result,code);
							}
							
							if (IsNonEmptyUtils.isString(result)) {

								if (code == 10000) {

								} else if (code == 10001) {
									
								} else if (code == 10002) {
									if(resultCode.equals("1")){
										// myLiveBean is assigned directly before backLiveRoom
										// runs, so getMyLiveBean inside the callback already
										// returns the new bean; setMyLiveBean afterwards writes
										// the same value.
										myLiveBean = JSON.parseObject(object.getString("data"),MyLiveBean.class);
										if(mLiveRoomCallBackInterface !=null){
											mLiveRoomCallBackInterface.backLiveRoom(myLiveBean);
										}
										setMyLiveBean(myLiveBean);
									}
								} else if (code == 10003) {
									
								} else if (code == 10004) {
									
								} else if (code == 10005) {
									
								} else if (code == 10006) {
									
								} else if (code == 10007) {
									
								} else if (code == 10008) {
									
								} else if (code == 10009) {
									
								} else if (code == 10010) {
									
								} else if (code == 10011) {
									
								} else if (code == 10012) {
									
								} else if (code == 10013) {
									if(resultCode.equals("1")){
										// Later user-scoped URLs use this new bean's userId and
										// loginToken.
										mLoginUserBean = JSON.parseObject(object.getString("data"),LoginUserBean.class);
										if(mLoginUserBean !=null){
											setmLoginUserBean(mLoginUserBean);
											if(mUpdateUserInfoCallBackInterface !=null){
												mUpdateUserInfoCallBackInterface.backUpdateUserInfo(mLoginUserBean);
											}
										}
									}
									
								} else if (code == 10014) {
									if(resultCode.equals("1")){
										// Same handling as 10013: the returned user replaces the
										// stored one and goes to backUpdateUserInfo.
										mLoginUserBean = JSON.parseObject(object.getString("data"),LoginUserBean.class);
										if(mLoginUserBean !=null){
											setmLoginUserBean(mLoginUserBean);
											if(mUpdateUserInfoCallBackInterface !=null){
												mUpdateUserInfoCallBackInterface.backUpdateUserInfo(mLoginUserBean);
											}
										}
									}
									
								}
							}
						
						}
					}

					@Override
					public void onStart() {
						Log.i("====" + tag + "onStart====>>", "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnStart(code);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Transport failures of POST requests; only live-room and profile steps
						// have Fial callbacks here.
						Log.i("====" + tag + "onFailure====>>", msg + "\r\n");
						if (mHttpRequestBackInterface != null) {
							mHttpRequestBackInterface.initDataOnFailure(msg,code);
						}
						if(code == 10000){
						
							
						}else if(code == 10001){
							
						}else if(code == 10002){
							// Create and update share this listener, so the failure reaches
							// whichever of them was called last.
							if(mLiveRoomCallBackInterface !=null){
								mLiveRoomCallBackInterface.backLiveRoomFial();
							}
						}else if(code == 10003){
							
						}else if(code == 10004){
							
						}else if(code == 10005){
							
						}else if(code == 10006){
							
						}else if(code == 10007){
							
						}else if(code == 10008){
							
						}else if(code == 10009){
							
						}else if(code == 10010){
							
						}else if(code == 10011){
							
						}else if(code == 10012){
							
						}else if(code == 10013){
							// Nickname and photo failures share one listener and one callback, so
							// the listener cannot tell them apart except through the generic
							// listener's code.
							if(mUpdateUserInfoCallBackInterface !=null){
								mUpdateUserInfoCallBackInterface.backUpdateUserInfoFial();
							}
							
						}else if(code == 10014){
							if(mUpdateUserInfoCallBackInterface !=null){
								mUpdateUserInfoCallBackInterface.backUpdateUserInfoFial();
							}
							
						}
					}
				});
	}
}
