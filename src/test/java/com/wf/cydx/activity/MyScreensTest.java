/*
 * Robolectric tests of the account screens: password change, profile, feedback, messages, credits
 * and supervision records. Each test logs in through TestSupport.loginAs and builds one activity.
 * It fills fields through the type helper and checks both the screen and the data the
 * BackendServer kept. The login helper calls GetData.login directly and turns its callback into a
 * return value. It does this by polling a one-element array that starts at a marker value, which
 * lets a test check which password the server now accepts.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.wf.cydx.R;
import com.wf.cydx.data.DataCallBack;
import com.wf.cydx.data.GetData;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SharedPrefsUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through GetData and returns the server's message, or null on success. */
    private static String login(String phone, String password) {
        // "pending" marks that no reply has come yet. onSuccess stores null and onError stores the
        // message, and either one ends the wait.
        String[] result = {"pending"};
        GetData.getInstance().login(phone, password, null, new DataCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                result[0] = null;
            }

            @Override
            public void onError(String errorMsg) {
                result[0] = errorMsg;
            }
        });
        await(() -> !"pending".equals(result[0]));
        return result[0];
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        loginAs("13800000002");
        Activity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(activity, R.id.et_password_old, "123456");
        type(activity, R.id.et_password_new, "abc999");
        // The confirmation differs from the new password, so submit must only show a toast.
        type(activity, R.id.et_password_re, "abc998");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        type(activity, R.id.et_password_re, "abc999");
        activity.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        // After success the new password is saved for the next launch. The server must accept it
        // and reject the old one.
        assertEquals("abc999", SharedPrefsUtil.getValue(activity, "user_login_password", null));
        assertEquals(null, login("13800000002", "abc999"));
        assertEquals("用户名或密码错误", login("13800000002", "123456"));
    }

    @Test
    public void profileTakesThePickedPhotoNameAndEmail() throws Exception {
        BackendServer backend = loginAs("13800000002");
        Activity activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        activity.findViewById(R.id.iv_header).performClick();
        // The header click starts an activity for result. Its answer carries the picked file path
        // under headImage.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("headImage", photo.getPath()));
        // Waits until the latest dialog has closed before editing the name.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(activity, R.id.et_name, "李小四");
        activity.findViewById(R.id.tv_right).performClick();
        await(activity::isFinishing);
        assertEquals("李小四", AppConfig.getInstance().getUser().getName());
        assertEquals("李小四", backend.user("13800000002").get("name").getAsString());
        // The avatar URL comes back from the server and must match on both the server record and
        // the cached user.
        assertEquals("http://img.example:8070/avatar/1.png", backend.user("13800000002").get("headUrl").getAsString());
        assertEquals("http://img.example:8070/avatar/1.png", AppConfig.getInstance().getUser().getHeadUrl());
    }

    @Test
    public void feedbackReachesTheServerAndEmptyFeedbackIsRefused() {
        BackendServer backend = loginAs("13800000002");
        Activity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        // With the content still empty, submit must be refused with a toast.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_content, "视频有时卡顿");
        activity.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        assertEquals("视频有时卡顿", backend.feedback().get(0).getAsJsonObject().get("CONTENT").getAsString());
    }

    @Test
    public void messagesListTheUsersNewsAndOpenThem() {
        loginAs("13800000001");
        Activity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This user has two messages. Clicking the first must open its page in X5WebViewActivity.
        await(() -> list.getChildCount() == 2);
        assertEquals("您的课程即将开课", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/n5.html"));
    }

    /**
     * Text of one view in a row. The position counts the list's current child views, not adapter
     * positions.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void creditsListTheSessionsTheStudentSignedIn() {
        loginAs("13800000001");
        Activity activity = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two signed-in sessions are listed, and the first shows its name and credit.
        await(() -> list.getChildCount() == 2);
        assertEquals("安全生产现场实训", row(list, 0, R.id.tv_name));
        assertEquals("1学分", row(list, 0, R.id.tv_right));
    }

    @Test
    public void supervisionRecordsGoDownFromClassToRecordAndBackUpALevel() {
        loginAs("13800000005");
        Activity activity = Robolectric.buildActivity(MyClassddActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        await(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        // A count of one alone does not prove the level has changed, so the row's name is checked
        // too.
        await(() -> list.getChildCount() == 1 && "管理员".equals(row(list, 0, R.id.tv_name)));
        list.getChildAt(0).performClick();
        await(() -> list.getChildCount() == 3);
        assertEquals("演练组织有序", row(list, 0, R.id.tv_detail));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("督导项目", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
