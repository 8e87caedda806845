/*
 * Builds the app's server requests and sends them asynchronously through xUtils, handing each
 * parsed JSON reply to a DataCallBack. Most endpoint methods fill a HashMap, often reading the
 * current user from AppConfig at call time, and pass it to httpPost. httpPost form-encodes the map
 * with UrlEncodedParamsBody, logs it, adds device and login headers, and sends a reply whose state
 * is "success" to onSuccess and anything else to onError. httpPost1 does the same but judges
 * success by a code of "200". File uploads build multipart RequestParams instead and pass any
 * reply that parses as a JSON object to onSuccess.
 */
package com.wf.cydx.data;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.wf.cydx.global.App;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.model.AmapLocationModel;
import com.wf.cydx.util.DeviceUtil;
import com.wf.cydx.util.LoginStateCheck;
import com.wf.cydx.util.MLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.RequestBody;
import org.xutils.x;

/**
 * 网络请求类 单例
 */
public class GetData {
    /**
     * Log tag for most request, reply and upload logging here; a few lines log under their own
     * literal tags instead.
     */
    public final static String TAG = "httplog";
    /**
     * Base for most endpoints, which are reached by appending a name, e.g. URL + "getCode". The
     * order, picture and findSFSH calls use full literal URLs instead.
     */
    private final String URL = "http://api.school.example:8070/appuser/";
    /**
     * Second base, used only by getCourseOnlineList2, getFriend, getStudent, deleteQianming,
     * updateState and Withdrawal. getStudent and getStudentByClass use the same endpoint name
     * under the two different bases.
     */
    private final String ANOTHERURL = "http://api.school.example:8070/appInterface/";

    // 创建单例对象
    private static final GetData single = new GetData();

    /**
     * Returns the instance created when the class loads, so every caller shares it. The class
     * keeps only final string fields, so no request state is carried between calls.
     */
    public static GetData getInstance() {
        return single;
    }

    /**
     * 获取验证码
     *
     * @param phone        手机号
     * @param businessType 业务类型
     * @param callback
     */
    public void getCode(String phone, String businessType,
                        DataCallBack callback) {
        // Both values are sent unchanged. A null phone or businessType is dropped from the body by
        // UrlEncodedParamsBody but still shows as "null" in httpPost's log line.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("businessType", businessType);
        httpPost(URL + "getCode", params, callback);
    }

    /**
     * 下单
     *
     * @param courseId 课程id
     */
    public void addOrder(String courseId, DataCallBack callback) {
        // USERID is read from the stored user at call time, so this expects a user to be saved in
        // AppConfig. The order endpoints are addressed by full path rather than through URL.
        Map<String, Object> params = new HashMap<>();
        params.put("COURSEID", courseId);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost("http://api.school.example:8070/appOrder/addOrder", params, callback);
    }

    /**
     * 获取支付宝签名
     *
     * @param orderId 订单id
     */
    public void getAlipaySign(String orderId, DataCallBack callback) {
        // Only the order ID is sent. The reply reaches onSuccess only when its state is "success",
        // and reading the sign from it is left to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        httpPost("http://api.school.example:8070/appOrder/getAlipaySign", params, callback);
    }

    /**
     * 获取微信签名
     *
     * @param orderId 订单id
     */
    public void getWXSign(String orderId, DataCallBack callback) {
        // Built like getAlipaySign and differs only in the endpoint path; the order ID is the sole
        // body field.
        Map<String, Object> params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        httpPost("http://api.school.example:8070/appOrder/getWXSign", params, callback);
    }

    /**
     * 订单回调
     *
     * @param orderId 订单id
     */
    public void iosCallBack(String orderId, DataCallBack callback) {
        // Only the order ID goes in the body. The user is still identified by the header_userId
        // header, which httpPost adds when LoginStateCheck reports a login.
        Map<String, Object> params = new HashMap<>();
        params.put("ORDER_ID", orderId);
        httpPost("http://api.school.example:8070/appOrder/iosCallBack", params, callback);
    }

    /**
     * 订单列表
     */
    public void getOrderList(DataCallBack callback) {
        // The user is named twice: in the USERID body field, read without a login check, and in
        // the header_userId header, which is filled only when logged in.
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost("http://api.school.example:8070/appOrder/getOrderList", params, callback);
    }

    /**
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     * @param callback
     */
    public void reg(String phone, String code, String password, String UNIQUEID, String HEADURL, String NAME, String FROMSOURCE,
                    DataCallBack callback) {
        // Keys are sent exactly as spelled, mixing lower and upper case. Any optional profile
        // value left null, such as HEADURL, NAME or FROMSOURCE, is left out of the body rather
        // than sent empty. The pwd value shows as *** in the request log.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("pwd", password);
        params.put("UNIQUEID", UNIQUEID);
        params.put("HEADURL", HEADURL);
        params.put("NAME", NAME);
        params.put("FROMSOURCE", FROMSOURCE);
        httpPost(URL + "reg", params, callback);
    }

    /**
     * @param phone    手机号
     * @param code     验证码
     * @param password 密码
     * @param callback
     */
    public void resetPwd(String phone, String code, String password,
                         DataCallBack callback) {
        // Uses the same mobile, code and pwd keys as reg, so the verification code travels with
        // the new password in one form body.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("pwd", password);
        httpPost(URL + "resetPwd", params, callback);
    }

    /**
     * 考试成绩列表
     *
     * @param callback
     */
    public void getExaminationList(String USERID, DataCallBack callback) {
        // Unlike most user-scoped calls here, the user ID comes from the argument rather than from
        // AppConfig, so any user's list can be asked for.
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", USERID);
        httpPost(URL + "getExaminationList", params, callback);
    }

    /**
     * 考试列表
     *
     * @param callback
     */
    public void getExamination(DataCallBack callback) {
        // An empty map is still passed. The body is therefore empty, and the log line is just the
        // URL once the trailing "?" is trimmed.
        Map<String, Object> params = new HashMap<>();
        httpPost(URL + "getExaminationByBj", params, callback);
    }


    /**
     * 考试题
     *
     * @param callback
     */
    public void getExaminationDetail(String EXAMINATION_ID, DataCallBack callback) {
        // The exam ID is the only field; the same EXAMINATION_ID key is used by addMyAnswer when
        // TYPE is 1.
        Map<String, Object> params = new HashMap<>();
        params.put("EXAMINATION_ID", EXAMINATION_ID);
        httpPost(URL + "getExaminationDetail", params, callback);
    }

    /**
     * 课程测试
     *
     * @param callback
     */
    public void getQuestionListByCourseDetailID(String COURSEDETAILID, DataCallBack callback) {
        // COURSEDETAILID is the key that addMyAnswer uses for any TYPE other than 1.
        Map<String, Object> params = new HashMap<>();
        params.put("COURSEDETAILID", COURSEDETAILID);
        httpPost(URL + "getQuestionListByCourseDetailID", params, callback);
    }

    /**
     * 考试得分
     *
     * @param callback
     */
    public void getExaminationScore(String id, int TYPE, DataCallBack callback) {
        // TYPE is boxed into the map and sent as its decimal text, e.g. 2 becomes "2". USERID is
        // read from the stored user with no login check.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("TYPE", TYPE);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "getExaminationScore", params, callback);
    }

    /**
     * 提交答题
     *
     * @param callback
     */
    public void addMyAnswer(int TYPE, String id, String answer, DataCallBack callback) {
        // TYPE decides the key for id. With 1 it goes as EXAMINATION_ID, and with any other value,
        // e.g. 2, it goes as COURSEDETAILID, the same keys used by getExaminationDetail and
        // getQuestionListByCourseDetailID.
        Map<String, Object> params = new HashMap<>();
        params.put("TYPE", TYPE);
        if (TYPE == 1) {
            params.put("EXAMINATION_ID", id);
        } else {
            params.put("COURSEDETAILID", id);
        }
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        // answer is sent as one string exactly as the caller formatted it; no splitting or
        // validation happens here.
        params.put("answer", answer);
        httpPost(URL + "addMyAnswer", params, callback);
    }

    /**
     * 签名上传
     *
     * @param callback
     */
    public void editHandWriteByMobile(String mobile, String pic, DataCallBack callback) {
        // The phone goes under XYXX_SJ, the same key getRequstURL fills from the stored username,
        // and the picture string goes under XYXX_BZ1.
        Map<String, Object> params = new HashMap<>();
        params.put("XYXX_SJ", mobile);
        params.put("XYXX_BZ1", pic);
        httpPost(URL + "editHandWriteByMobile", params, callback);
    }

    /**
     * 签到
     */
    public void signIn(String userId, String id, String position, String SIGN_PIC, String SIGN_SIGNPIC, String SIGN_TYPE,
                       DataCallBack callback) {
        // All six values are strings, and any null one is left out of the body, so the server
        // receives only the fields the caller supplied.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id);
        params.put("position", position);
        params.put("SIGN_PIC", SIGN_PIC);
        params.put("SIGN_SIGNPIC", SIGN_SIGNPIC);
        params.put("SIGN_TYPE", SIGN_TYPE);
        httpPost(URL + "signIn", params, callback);
    }

    /**
     * 签到
     *
     * @param position 经纬度
     * @param planSub  计划子表ID
     */
    public void processSignIn(String position, String planSub, DataCallBack callback) {
        // The method name differs from the endpoint, which is signCheck. position is sent as one
        // string that the caller must already have formatted.
        Map<String, Object> params = new HashMap<>();
        params.put("position", position);
        params.put("planSubId", planSub);
        httpPost(URL + "signCheck", params, callback);
    }

    /**
     * 课程检索列表
     *
     * @param callback
     */
    public void getCheckProject(DataCallBack callback) {
        // Sends an empty body; the only identifying data are the headers httpPost adds.
        Map<String, Object> params = new HashMap<>();
        httpPost(URL + "getCheckProject", params, callback);
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    public void login(String phone, String password, String UNIQUEID, DataCallBack callback) {
        // UNIQUEID travels beside the credentials. While LoginStateCheck does not yet report a
        // login, the three user headers go out as empty strings.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("pwd", password);
        params.put("UNIQUEID", UNIQUEID);
        httpPost(URL + "login", params, callback);
    }

    /**
     * 我的课程
     *
     * @param TYPE 类型
     */
    public void getMyCourse(int TYPE, DataCallBack callback) {
        // When not logged in, nothing is sent and the callback is never called, so a caller
        // showing a loading state gets no reply to end it.
        if (LoginStateCheck.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", AppConfig.getInstance().getUser().getUser_ID());
            params.put("type", TYPE);
            httpPost(URL + "getMyCourse", params, callback);
        }
    }

    /**
     * 督导项详情
     *
     * @param SUPERVISOR_ID 详情id
     */
    public void getHisDetail(String SUPERVISOR_ID, DataCallBack callback) {
        // Same login guard as getMyCourse: when logged out the callback is never invoked.
        if (LoginStateCheck.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("SUPERVISOR_ID", SUPERVISOR_ID);
            httpPost(URL + "getHisDetail", params, callback);
        }
    }

    /**
     * 我的学分
     *
     * @param USERID 用户id
     * @param type   二级身份
     */
    public void getMyXF(String USERID, int type, DataCallBack callback) {
        // Both the user and the type come from the arguments; type is sent as its decimal text.
        Map<String, Object> params = new HashMap<>();
        params.put("USERID", USERID);
        params.put("type", type);
        httpPost(URL + "getMyXF", params, callback);
    }

    /**
     * @param id 查看详情id
     */
    public void addDuDao(String id, String PLAN_PIC1, String PLAN_PIC2,
                         String PLAN_PIC3, String PLAN_PIC4, DataCallBack callback) {
        // Up to four picture values are taken. Any left null is dropped from the body, so sending
        // fewer than four needs no placeholder.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("PLAN_PIC1", PLAN_PIC1);
        params.put("PLAN_PIC2", PLAN_PIC2);
        params.put("PLAN_PIC3", PLAN_PIC3);
        params.put("PLAN_PIC4", PLAN_PIC4);
        httpPost(URL + "addDuDao", params, callback);
    }

    /**
     * 课程中心列表
     *
     * @param TYPE        课程类型，-1 时不传
     * @param COURSECLASS 课程大类
     */
    public void getCourseOnlineList(int page, int TYPE, String COURSECLASS, DataCallBack callback) {
        // page is sent as given, with no bounds check here.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // -1 is the no-filter marker. With TYPE -1 the body holds only page and COURSECLASS, e.g.
        // page=1&COURSECLASS=x, and any other value adds TYPE.
        if (TYPE != -1) {
            params.put("TYPE", TYPE);
        }
        params.put("COURSECLASS", COURSECLASS);
        httpPost(URL + "getCourseOnlineList", params, callback);
    }

    /**
     * 课程中心列表
     *
     * @param TYPE 课程类型
     */
    public void getCourseOnlineList2(int TYPE, DataCallBack callback) {
        // Uses the getCourseList endpoint under ANOTHERURL and sends no page, so no paging is
        // requested.
        Map<String, Object> params = new HashMap<>();
        params.put("TYPE", TYPE);
        httpPost(ANOTHERURL + "getCourseList", params, callback);
    }

    /**
     * 课程中心列表（关键字检索）
     *
     * @param COURSECLASS 课程大类
     */
    public void getCourseOnlineList(int page, String COURSECLASS, String keywords, DataCallBack callback) {
        // Shares the endpoint with the TYPE overload but never sends TYPE. With keywords null the
        // body equals that overload's body for TYPE -1.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("COURSECLASS", COURSECLASS);
        params.put("keywords", keywords);
        httpPost(URL + "getCourseOnlineList", params, callback);
    }

    /**
     * 获取轮播图
     */
    public void getBannerList(int TYPE, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // TYPE is the only body field; the banner group it selects is decided by the server.
        params.put("TYPE", TYPE);
        httpPost(URL + "getBannerList", params, callback);
    }

    /**
     * 获取公告
     * TYPE 为 3 且已登录时附带用户ID
     */
    public void getNewsList(int TYPE, DataCallBack callback) {
        // TYPE is always sent as text, e.g. 3 becomes "3".
        Map<String, Object> params = new HashMap<>();
        params.put("TYPE", TYPE);
        // USERID is added only when TYPE is 3 and a login is reported. TYPE 3 while logged out
        // sends just TYPE=3, and any other TYPE never sends USERID.
        if (TYPE == 3) {
            if (LoginStateCheck.isLogin()) {
                params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
            }
        }
        httpPost(URL + "getNewsList", params, callback);
    }

    /**
     * 获取课程分类
     */
    public void getCourseClass(DataCallBack callback) {
        // Empty body, like getVersion and getCheckProject.
        Map<String, Object> params = new HashMap<>();
        httpPost(URL + "getCourseClass", params, callback);
    }

    /**
     * 记录观看时长
     * CHAPTERID;//章节id
     * COURSEDETAILID;//课程id
     * RECORDLENGTH;//记录大小
     * VEDIOLENGTH;//课程总长度
     * USERID;//用户ID
     */
    public void addCourse(String COURSEID, String CHAPTERID, String COURSEDETAILID,
                          String RECORDLENGTH, String VEDIOLENGTH, String USERID, DataCallBack callback) {
        // All lengths arrive as strings, so the caller must format them; they are passed to the
        // server verbatim, and null fields are dropped.
        Map<String, Object> params = new HashMap<>();
        params.put("COURSEID", COURSEID);
        params.put("CHAPTERID", CHAPTERID);
        params.put("COURSEDETAILID", COURSEDETAILID);
        params.put("RECORDLENGTH", RECORDLENGTH);
        params.put("VEDIOLENGTH", VEDIOLENGTH);
        params.put("USERID", USERID);
        httpPost(URL + "addCourse", params, callback);
    }

    /**
     * 我的课程详情
     *
     * @param XWQYPLAN_ID 计划id
     */
    public void getMyCourseDetail(String XWQYPLAN_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // XWQYPLAN_ID is the same key used by getHisByCourseId, getHisStatus and saveDuDao.
        params.put("XWQYPLAN_ID", XWQYPLAN_ID);
        httpPost(URL + "getMyCourseDetail", params, callback);
    }

    /**
     * 我的课程
     *
     * @param USERID 用户ID
     */
    public void MyCourse(String USERID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The user ID is taken from the argument, unlike getMyCourse, which reads AppConfig and
        // checks login first.
        params.put("USERID", USERID);
        httpPost(URL + "MyCourse", params, callback);
    }

    /**
     * @param COURSE_ID 课程id
     *                  课程详情(在线课程必传USERID)
     */
    public void getCourseOnlineDetail(String COURSE_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // USERID is read from AppConfig with no login check, unlike the guarded getMyCourse.
        params.put("COURSE_ID", COURSE_ID);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "getCourseOnlineDetail", params, callback);
    }

    /**
     * 获取版本信息
     *
     * @param callback
     */
    public void getVersion(DataCallBack callback) {
        // Empty body; any version data comes back in the reply for the caller to read.
        Map<String, Object> params = new HashMap<>();
        httpPost(URL + "getVersion", params, callback);
    }

    /**
     * 查询学生课程列表
     *
     * @param PLAN_ID    协议计划主表id
     * @param PLANSub_ID 协议计划子表id
     */
    public void getCourseStudentList(String PLAN_ID, String PLANSub_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Both IDs are sent even when null is passed, in which case UrlEncodedParamsBody simply
        // omits them.
        params.put("PLAN_ID", PLAN_ID);
        params.put("PLANSub_ID", PLANSub_ID);
        httpPost(URL + "getCourseStudentList", params, callback);
    }

    /**
     * @param USER_ID 老师账户
     *                教师对应班级
     */
    public void getClassByTeacher(String USER_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The argument is sent under the key userId, not USER_ID.
        params.put("userId", USER_ID);
        httpPost(URL + "getClassByTeacher", params, callback);
    }

    /**
     * 教务负责人列表
     * DEP_CODE;//专业父级
     */
    public void getClassByDepCode(String DEP_CODE, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // DEP_CODE is passed unchanged as the only field.
        params.put("DEP_CODE", DEP_CODE);
        httpPost(URL + "getClassByDepCode", params, callback);
    }

    /**
     * 督导项项目
     * XWQYPLAN_ID;//课程id
     */
    public void getHisByCourseId(String XWQYPLAN_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Same key and value as getHisStatus; only the endpoint differs.
        params.put("XWQYPLAN_ID", XWQYPLAN_ID);
        httpPost(URL + "getHisByCourseId", params, callback);
    }


    /**
     * 督导项状态
     * XWQYPLAN_ID;//课程id
     */
    public void getHisStatus(String XWQYPLAN_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Pairs with getHisByCourseId on the same XWQYPLAN_ID.
        params.put("XWQYPLAN_ID", XWQYPLAN_ID);
        httpPost(URL + "getHisStatus", params, callback);
    }

    /**
     * 查询班级课程
     * XWQYCLASS_ID;//班级id
     */
    public void getCourseByClassId(String XWQYCLASS_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The class ID is the single field posted.
        params.put("XWQYCLASS_ID", XWQYCLASS_ID);
        httpPost(URL + "getCourseByClassId", params, callback);
    }

    /**
     * 教师学生类型
     */
    public void getFriend(String USER_ID, String type, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // type is a string here, so it is sent exactly as the caller wrote it.
        params.put("USER_ID", USER_ID);
        params.put("type", type);
        httpPost(ANOTHERURL + "getFriend", params, callback);
    }

    /**
     * 班级学生
     */
    public void getStudentByClass(String XYXX_BJ, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Posts under URL; getStudent posts the same key to the same endpoint name under
        // ANOTHERURL.
        params.put("XYXX_BJ", XYXX_BJ);
        httpPost(URL + "getStudentByClass", params, callback);
    }

    /**
     * 获取班级学生信息
     */
    public void getStudent(String XYXX_BJ, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Same body as getStudentByClass but routed through ANOTHERURL.
        params.put("XYXX_BJ", XYXX_BJ);
        httpPost(ANOTHERURL + "getStudentByClass", params, callback);
    }

    /**
     * 删除签到信息
     */
    public void deleteQianming(String DXSSTUDENT_ID, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // DXSSTUDENT_ID is the key also used by updateState and Withdrawal.
        params.put("DXSSTUDENT_ID", DXSSTUDENT_ID);
        httpPost(ANOTHERURL + "deleteQianming", params, callback);
    }

    /**
     * 更新学生状态
     */
    public void updateState(String DXSSTUDENT_ID, String SFSH, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // SFSH is sent as the given string with no check of its allowed values.
        params.put("DXSSTUDENT_ID", DXSSTUDENT_ID);
        params.put("SFSH", SFSH);
        httpPost(ANOTHERURL + "updateState", params, callback);
    }

    /**
     * 反馈意见
     * CONTENT;//内容
     * MOBILE;//手机号
     */
    public void addFaceBack(String CONTENT, String MOBILE, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The contact number comes from the argument, not from the stored user.
        params.put("CONTENT", CONTENT);
        params.put("MOBILE", MOBILE);
        httpPost(URL + "addFaceBack", params, callback);
    }

    /**
     * 领用
     * userId;//用户ID
     * XYXX_LY_SIGN;签名路径
     * XYXX_LY_PIC;//签字路径
     */
    public void lingyong(String USERID, String XYXX_LY_SIGN, String XYXX_LY_PIC, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The user ID is sent under the lower camel key userId, whatever the parameter is called.
        params.put("userId", USERID);
        params.put("XYXX_LY_SIGN", XYXX_LY_SIGN);
        params.put("XYXX_LY_PIC", XYXX_LY_PIC);
        httpPost(URL + "lingyong", params, callback);
    }

    /**
     * 保存督导项
     * XWQYPLAN_ID;//督导项id
     * VIEDO1;//视频
     * STATE;//状态
     * USER_ID;//操作人
     * SUPERVISOR_CONTENT;//督导备注
     * ADVISE;//监督建议
     * USER_NAME;//操作人姓名
     */
    public void saveDuDao(String XWQYPLAN_ID, String STATE, String SUPERVISOR_CONTENT, String ADVISE, String PIR1, String PIR2, String PIR3, String PIR4, String VIEDO1, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // USER_ID and USER_NAME come from the stored user rather than from the arguments. The
        // picture keys are spelled PIR1 to PIR4, unlike PLAN_PIC1 to PLAN_PIC4 in addDuDao.
        params.put("XWQYPLAN_ID", XWQYPLAN_ID);
        params.put("STATE", STATE);
        params.put("USER_ID", AppConfig.getInstance().getUser().getUser_ID());
        params.put("SUPERVISOR_CONTENT", SUPERVISOR_CONTENT);
        params.put("ADVISE", ADVISE);
        params.put("PIR1", PIR1);
        params.put("PIR2", PIR2);
        params.put("PIR3", PIR3);
        params.put("PIR4", PIR4);
        params.put("VIEDO1", VIEDO1);
        params.put("USER_NAME", AppConfig.getInstance().getUser().getName());
        httpPost(URL + "saveDuDao", params, callback);
    }

    /**
     * 更新用户信息（姓名、头像、邮箱，为空的不传）
     *
     * @param name
     * @param photos
     * @param callback
     */
    public void updateUserInfo(String name, String photos, String EMAIL,
                               DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the field out. For
        // example, name "" and photos null with EMAIL empty sends only USER_ID.
        if (!TextUtils.isEmpty(name)) {
            params.put("NAME", name);
        }
        if (!TextUtils.isEmpty(photos)) {
            params.put("HEADURL", photos);
        }
        if (!TextUtils.isEmpty(EMAIL)) {
            params.put("EMAIL", EMAIL);
        }
        // USER_ID is always added, so the server can tell whose profile to update even when no
        // field changes.
        params.put("USER_ID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "updateUserInfo", params, callback);
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param password
     * @param callback
     */
    public void changePassword(String oldPassword, String password,
                               DataCallBack callback) {
        // Shares the updateUserInfo endpoint but sends a different set of keys, and names the user
        // by USERNAME rather than USER_ID. Both password keys contain "password", so httpPost's
        // log shows them as ***.
        Map<String, Object> params = new HashMap<>();
        params.put("OLDPASSWORD", oldPassword);
        params.put("PASSWORD", password);
        params.put("USERNAME", AppConfig.getInstance().getUser().getUsername());
        httpPost(URL + "updateUserInfo", params, callback);
    }

    /**
     * 获取用户资料
     */
    public void getUserInfo(DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The only field is the stored user ID; the profile comes back in the reply.
        params.put("USER_ID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "getUserInfo", params, callback);
    }

    /**
     * 获取小结状态
     */
    public void getXiaoJieStatus(DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The stored user ID is sent under the lower camel key userId.
        params.put("userId", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "getXiaoJieStatus", params, callback);
    }

    /**
     * @param courseId 详情id
     *                 点赞
     */
    public void addLike(String courseId, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // addLike and delLike send the same two fields and differ only by endpoint.
        params.put("COURSEID", courseId);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "addLike", params, callback);
    }

    /**
     * @param courseId 详情id
     *                 取消点赞
     */
    public void delLike(String courseId, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Mirrors addLike; calling both in turn sends two independent requests whose replies may
        // arrive in either order.
        params.put("COURSEID", courseId);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "delLike", params, callback);
    }

    /**
     * @param courseId 详情id
     *                 收藏
     */
    public void addFavorites(String courseId, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // addFavorites and delFavorites share their fields and differ only by endpoint.
        params.put("COURSEID", courseId);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "addFavorites", params, callback);
    }


    /**
     * @param courseId 详情id
     *                 取消收藏
     */
    public void delFavorites(String courseId, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Mirrors addFavorites on the delFavorites endpoint.
        params.put("COURSEID", courseId);
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "delFavorites", params, callback);
    }

    /**
     * 收藏列表
     */
    public void favoritesList(DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // Only the stored user ID is sent; the list comes back in the reply.
        params.put("USERID", AppConfig.getInstance().getUser().getUser_ID());
        httpPost(URL + "favoritesList", params, callback);
    }

    /**
     * 单个的图片上传
     * 头像上传
     *
     * @param filePath
     * @param callback
     */
    public void uploadImage(String filePath, DataCallBack callback) {
        // httpUpload returns as soon as the request is queued, so the path log after it runs
        // before any reply arrives.
        httpUpload(URL + "savePicture", filePath, callback);
        Log.e("ssssssfilePath", filePath);
    }

    /**
     * 视频上传
     *
     * @param filePath
     * @param callback
     */
    public void uploadvideo(String filePath, final DataCallBack callback) {
        // Unlike httpPost, the reply is not checked for a state field: any body that parses as a
        // JSON object goes to onSuccess, whatever state it carries.
        String url = URL + "saveVideo";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePath));//添加上传文件
        // USER_ID goes in the query string while the file goes in the multipart body; reading it
        // from AppConfig expects a stored user.
        params.addQueryStringParameter("USER_ID", AppConfig.getInstance().getUser().getUser_ID());//表单
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation reaches the caller through onError with an "onCancelled" prefix.
                // httpPost, by contrast, calls neither method on cancel.
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel and only logs here.
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                // A body that is not a JSON object lands in onError with the fixed format message
                // instead.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    /**
     * 图片上传
     *
     * @param filePath
     * @param callback
     */
    public void uploadIMG(String filePath, final DataCallBack callback) {
        // Posts to saveImage, whereas uploadImage posts to savePicture; the rest is built like
        // uploadvideo.
        String url = URL + "saveImage";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePath));//添加上传文件
        params.addQueryStringParameter("USER_ID", AppConfig.getInstance().getUser().getUser_ID());//表单
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    /**
     * 单个的图片上传
     *
     * @param file
     * @param callback
     */
    public void uploadIMG(File file, final DataCallBack callback) {
        // Takes the File itself rather than a path; the multipart body, query field and reply
        // handling match the path overload.
        String url = URL + "saveImage";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", file);//添加上传文件
        params.addQueryStringParameter("USER_ID", AppConfig.getInstance().getUser().getUser_ID());//表单
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    /**
     * 单个的图片上传
     * 考试图片上传
     *
     * @param filePath
     * @param callback
     */
    public void uploadImages(String filePath, String examId, DataCallBack callback) {
        // httpUpload1 queues the upload and returns at once, so this log line runs before the
        // reply.
        httpUpload1(URL + "saveExamPic", filePath, examId, callback);
        Log.e("ssssssfilePath", filePath);
    }

    /**
     *  时长
     *
     * @param callback
     */
    public void studyOnline(String userId, String detailID, DataCallBack callback) {
        // The position is longitude, then a comma, then latitude, e.g. 120.1 and 30.2 give
        // "120.1,30.2". It is read from the location held by AmapLocationModel at call time.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("COURSEDETAILID", detailID);
        params.put("position", AmapLocationModel.getInstance().getaMapLocation().getLongitude() + "," + AmapLocationModel.getInstance().getaMapLocation().getLatitude());
        httpPost(URL + "studyOnline", params, callback);
    }

    /**
     * 检测
     *
     * @param callback
     */
    public void faceDetect(String imgPath, String userId, int sign, DataCallBack callback) {
        // Shares savePicture with uploadImage but adds the userid, face and IMEI query fields.
        // sign is sent as text, e.g. 1 becomes "1".
        String url = URL + "savePicture";
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(imgPath));
        params.addQueryStringParameter("userid", userId);
        params.addQueryStringParameter("face", String.valueOf(sign));
        params.addQueryStringParameter("IMEI", DeviceUtil.getDeviceIMEI(App.context));
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    public void uploadImageByType(String filePath, String stype, DataCallBack callback) {
        // stype is joined to the URL as given, so any escaping must already be done by the caller,
        // unlike form values, which UrlEncodedParamsBody encodes.
        httpUpload("http://api.school.example:8070/pictures/save?flag=" + stype, filePath, callback);
    }

    /**
     * 获取签名必传
     *
     * @param type
     */
    public void getRequstURL(String type, DataCallBack callback) {
        // XYXX_SJ is filled from the stored username, the same key editHandWriteByMobile fills
        // from its mobile argument.
        Map<String, Object> params = new HashMap<>();
        params.put("TYPE", type);
        params.put("XYXX_SJ", AppConfig.getInstance().getUser().getUsername());
        httpPost("http://api.school.example:8070/webpc/findSFSH", params, callback);
    }

    /**
     * 阿里云上传成功
     *
     * @param path
     * @param flag
     */
    public void getOOSURL(String path, String flag, DataCallBack callback) {
        // Goes through httpPost1, so success means a code of "200" and the error text is read from
        // message rather than msg.
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("flag", flag);
        httpPost1("http://api.school.example:8070/pictures/upOssImg", params, callback);
    }

    /**
     * 领用页那边更新
     *
     * @param path
     */
    public void updateLeadInfo(String path, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The path is the only field posted; no user ID is added to the body.
        params.put("LEADAGREEMENT", path);
        httpPost(URL + "updateLeadInfo", params, callback);
    }

    /**
     * 推送协议到班级
     */
    public void Pushagreement(String BJ, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // The method name differs from its endpoint, pushLeadToClass; BJ is the only field.
        params.put("BJ", BJ);
        httpPost(URL + "pushLeadToClass", params, callback);
    }

    /**
     * 撤回签到
     */
    public void Withdrawal(String planSubId, String tuiSongId, DataCallBack callback) {
        Map<String, Object> params = new HashMap<>();
        // tuiSongId is sent under DXSSTUDENT_ID, the key deleteQianming and updateState also use.
        params.put("PLANSUBID", planSubId);
        params.put("DXSSTUDENT_ID", tuiSongId);
        httpPost(ANOTHERURL + "cancelSign", params, callback);
    }

    /**
     * xUtils3上传文件(带表单)
     */
    private void httpUpload1(String url, String filePath, String examId, final DataCallBack callback) {
        // Like httpUpload, but it also sends EXAM_ID and userid in the query string.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePath));// 添加上传文件
        // A fixed wd=xUtils pair is added to every upload built here and in httpUpload.
        params.addQueryStringParameter("wd", "xUtils");

        params.addQueryStringParameter("EXAM_ID", examId);
        // When logged out, userid is sent as an empty string rather than being left out.
        params.addQueryStringParameter("userid", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUser_ID() : "");

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    /**
     * xUtils3上传文件(带表单)
     */
    private void httpUpload(String url, String filePath, final DataCallBack callback) {
        // The file goes in the multipart body and only the fixed wd pair goes in the query; the
        // target URL may already carry its own query, as in uploadImageByType.
        RequestParams params = new RequestParams(url);
        params.setMultipart(true);
        params.addBodyParameter("file", new File(filePath));// 添加上传文件
        params.addQueryStringParameter("wd", "xUtils");


        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "onError" + cex.getMessage());
                callback.onError("onCancelled" + cex.getMessage());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "onError" + ex.getMessage());
                callback.onError(ex.getMessage());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished");
            }

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    callback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }
        });
    }

    /**
     * 公共请求
     *
     * @param Url
     * @param params
     * @param callback
     */
    private void httpPost(String Url, Map<String, Object> params, final DataCallBack callback) {

        // All parameters travel in the form body built below, none in the query string.
        RequestParams requestParams = new RequestParams(Url);
        requestParams.setUri(Url);

        // Every caller in this class passes a map, possibly empty; a null map would send no custom
        // body and log only the URL.
        if (params != null) {
            // If building the body throws, the trace is printed and the request still goes out
            // without the form body.
            try {
                requestParams.setRequestBody(new UrlEncodedParamsBody(params, "utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The line is built for the log only. It follows HashMap iteration order, so keys may
            // appear in a different order from the put calls.
            StringBuffer sb = new StringBuffer();
            sb.append(Url);
            sb.append("?");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                sb.append(key);
                sb.append("=");
                // 密码类参数不写入日志
                String lowerKey = key.toLowerCase(Locale.ROOT);
                // Matching is done on the lower-cased key, so pwd, OLDPASSWORD and PASSWORD are
                // all hidden, e.g. mobile=a&pwd=***.
                sb.append(lowerKey.contains("pwd") || lowerKey.contains("password") ? "***" : entry.getValue());
                sb.append("&");
            }
            // Dropping the last character removes the trailing "&", or the lone "?" when the map
            // is empty.
            MLog.d(TAG, "网络请求：" + sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            MLog.d(TAG, "网络请求：" + Url);
        }

        // The headers go on every request. The three user headers are empty strings when logged
        // out and are read from the stored user otherwise.
        requestParams.addHeader("header_imei", DeviceUtil.getDeviceIMEI(App.context));
        requestParams.addHeader("header_userId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUser_ID() : "");
        requestParams.addHeader("header_roleId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getRole_ID() : "");
        requestParams.addHeader("header_mobile", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUsername() : "");
        requestParams.addHeader("header_deviceType", "android");
        // header_mode joins the manufacturer and model with a single space.
        requestParams.addHeader("header_mode", Build.MANUFACTURER + " " + Build.MODEL);
        requestParams.addHeader("header_system", Build.VERSION.RELEASE);

        // The post is asynchronous; this method returns before any callback method runs.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MLog.d(TAG, " 返回数据：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when state is missing, and the catch turns that into the
                    // format message. It also turns a non-string value into text before the exact
                    // match on "success", so "SUCCESS" or "fail" go to onError.
                    String code = jsonObject.getString("state");
                    Log.e("sssssssssssssssssssssss", Url);
                    Log.e("sssssssssssssssssssssss", "jsonObject=" + jsonObject.toString() + "code=" + code);
                    switch (code) {
                        case "success":
                            callback.onSuccess(jsonObject);
                            break;

                        default:
                            // If msg is absent, getString throws and the caller gets the format
                            // message instead of the server's text.
                            callback.onError(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    // The catch also wraps the callback calls, so an exception thrown from
                    // callback.onSuccess ends in a call to onError with the format message.
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Network and HTTP failures pass the throwable's message, which can be null.
                callback.onError(throwable.getMessage());
            }

            // Cancellation calls neither callback method, so the caller hears nothing.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 公共请求
     *
     * @param Url
     * @param params
     * @param callback
     */
    private void httpPost1(String Url, Map<String, Object> params, final DataCallBack callback) {

        // Builds the request exactly as httpPost does; only the reply check below differs.
        RequestParams requestParams = new RequestParams(Url);
        requestParams.setUri(Url);

        if (params != null) {
            try {
                requestParams.setRequestBody(new UrlEncodedParamsBody(params, "utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            StringBuffer sb = new StringBuffer();
            sb.append(Url);
            sb.append("?");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
            MLog.d(TAG, "网络请求：" + sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            MLog.d(TAG, "网络请求：" + Url);
        }

        requestParams.addHeader("header_imei", DeviceUtil.getDeviceIMEI(App.context));
        requestParams.addHeader("header_userId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUser_ID() : "");
        requestParams.addHeader("header_roleId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getRole_ID() : "");
        requestParams.addHeader("header_mobile", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUsername() : "");
        requestParams.addHeader("header_deviceType", "android");
        requestParams.addHeader("header_mode", Build.MANUFACTURER + " " + Build.MODEL);
        requestParams.addHeader("header_system", Build.VERSION.RELEASE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MLog.d(TAG, " 返回数据：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success is a code of "200". getString turns a numeric value into text, so a
                    // code of 200 sent as a number also matches.
                    String code = jsonObject.getString("code");
                    Log.e("ppppppppppppppp", "jsonObject=" + jsonObject.toString() + "code=" + code);
                    switch (code) {
                        case "200":
                            callback.onSuccess(jsonObject);
                            break;

                        default:
                            // The error text is read from message here, not msg; if it is missing
                            // the catch gives the format message.
                            callback.onError(jsonObject.getString("message"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                callback.onError(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 公共请求
     *
     * @param Url
     * @param params
     * @param callback
     */
    private void httpPost2(String Url, Map<String, Object> params, final DataCallBack callback) {

        // Builds the request like httpPost, but its reply check reads state and treats "200" as
        // success rather than "success".
        RequestParams requestParams = new RequestParams(Url);
        requestParams.setUri(Url);

        if (params != null) {
            try {
                requestParams.setRequestBody(new UrlEncodedParamsBody(params, "utf-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }

            StringBuffer sb = new StringBuffer();
            sb.append(Url);
            sb.append("?");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
            MLog.d(TAG, "网络请求：" + sb.toString().substring(0, sb.toString().length() - 1));
        } else {
            MLog.d(TAG, "网络请求：" + Url);
        }
        requestParams.addHeader("header_imei", DeviceUtil.getDeviceIMEI(App.context));
        requestParams.addHeader("header_userId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUser_ID() : "");
        requestParams.addHeader("header_roleId", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getRole_ID() : "");
        requestParams.addHeader("header_mobile", (LoginStateCheck.isLogin()) ? AppConfig.getInstance().getUser().getUsername() : "");
        requestParams.addHeader("header_deviceType", "android");
        requestParams.addHeader("header_mode", Build.MANUFACTURER + " " + Build.MODEL);
        requestParams.addHeader("header_system", Build.VERSION.RELEASE);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                MLog.d(TAG, " 返回数据：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A numeric state of 200 is also matched, since getString returns it as the
                    // text "200".
                    String code = jsonObject.getString("state");
                    Log.e("sssssssssssssssssssssss", Url);
                    Log.e("sssssssssssssssssssssss", "jsonObject=" + jsonObject.toString() + "code=" + code);
                    switch (code) {
                        case "200":
                            callback.onSuccess(jsonObject);
                            break;

                        default:
                            // The error text comes from msg, as in httpPost.
                            callback.onError(jsonObject.getString("msg"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError("数据格式错误，请检查状态码是否正确");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                callback.onError(throwable.getMessage());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 从jsonObject中获取string类型
     *
     * @param jsonObject
     * @param key
     * @return
     */
    private String getJsonString(JSONObject jsonObject, String key) {
        // A missing key gives "" rather than throwing, and a present value comes back as text,
        // e.g. the number 5 gives "5".
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 从jsonObject中获取int类型
     *
     * @param jsonObject
     * @param key
     * @return
     */
    private int getIntString(JSONObject jsonObject, String key) {
        // A missing key gives 0. getInt also accepts numeric strings and truncates fractions, e.g.
        // "7" or 7.9 give 7, while text that is not a number lands in the catch and also yields 0.
        if (jsonObject.has(key)) {
            try {
                return jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 请求封装
     */
    public class UrlEncodedParamsBody implements RequestBody {
        /**
         * Stays UTF-8 unless a non-empty charset is passed; httpPost and httpPost1 pass "utf-8".
         */
        private String charset = "UTF-8";
        /**
         * Built once in the constructor, so getContentLength and writeTo always agree and writeTo
         * can run more than once.
         */
        private byte[] content;

        public UrlEncodedParamsBody(Map<String, Object> params, String charset)
                throws IOException {
            if (!TextUtils.isEmpty(charset)) {
                this.charset = charset;
            }

            // Entries with an empty name or a null value are skipped, and "&" goes only between
            // kept pairs, so {a=1, b=null} yields a=1 with no stray separator.
            StringBuilder paramsBuilder = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String name = entry.getKey();
                    Object value = entry.getValue();
                    if (!TextUtils.isEmpty(name) && value != null) {
                        if (paramsBuilder.length() > 0) {
                            paramsBuilder.append("&");
                        }
                        // Names and values are percent-encoded with Uri.encode; a non-string value
                        // such as an Integer is first turned into text by toString.
                        paramsBuilder.append(Uri.encode(name, this.charset));
                        paramsBuilder.append("=");
                        paramsBuilder.append(Uri.encode(value.toString(), this.charset));
                    }
                }
            }
            // The string is turned into bytes with the chosen charset, and getContentLength
            // reports that byte count, not the character count.
            content = paramsBuilder.toString().getBytes(this.charset);
        }

        @Override
        public long getContentLength() {
            return content.length;
        }

        /**
         * The given type is ignored, so getContentType always reports the form type below.
         */
        @Override
        public void setContentType(String contentType) {

        }

        @Override
        public String getContentType() {
            // The charset is appended as stored, e.g.
            // application/x-www-form-urlencoded;charset=utf-8 for the value passed by httpPost.
            return "application/x-www-form-urlencoded;charset=" + charset;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            // Writes the whole array and flushes, but does not close the stream; closing is left
            // to the caller that supplied it.
            out.write(content);
            out.flush();
        }
    }
}
