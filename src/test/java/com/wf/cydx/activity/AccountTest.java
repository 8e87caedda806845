package com.wf.cydx.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wf.cydx.R;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesTheCredentialsAndUserAndChecksTheStudentsDevice() {
        start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // Empty phone and password are refused with a toast before any request is made, so no wait
        // is needed here.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The backend refuses the wrong password, and the toast appears only after its reply has
        // been handed to the main thread.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the screen, and the checks below read what it stored.
        await(login::isFinishing);
        assertEquals("u1001", AppConfig.getInstance().getUser().getUser_ID());
        assertEquals("13800000001", SharedPrefsUtil.getValue(login, "user_login_phone", null));
        assertEquals("123456", SharedPrefsUtil.getValue(login, "user_login_password", null));
        Intent faceCheck = shadowOf(login).getNextStartedActivity();
        assertEquals(FaceDetectExpActivity.class.getName(), faceCheck.getComponent().getClassName());
        // The face-check screen gets type 2; getIntExtra defaults to 0 here, so a missing extra
        // fails the check.
        assertEquals(2, faceCheck.getIntExtra("type", 0));
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndClosesLogin() {
        BackendServer backend = start();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Register is started for result, so its outcome later comes back to login through
        // receiveResult.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        type(register, R.id.et_phone, "13900000001");
        register.findViewById(R.id.tv_get_code).performClick();
        // The backend generates the code, and the test reads it from the backend's map once the
        // request has arrived.
        await(() -> backend.smsCodes.containsKey("13900000001"));
        type(register, R.id.et_code, backend.smsCodes.get("13900000001"));
        type(register, R.id.et_password, "pw1234");
        type(register, R.id.et_re_password, "pw1234");
        register.findViewById(R.id.btn_submit).performClick();
        await(register::isFinishing);
        assertEquals("13900000001", AppConfig.getInstance().getUser().getUsername());
        assertEquals("pw1234", SharedPrefsUtil.getValue(register, "user_login_password", null));

        // Registration's RESULT_OK is delivered by hand because the two activities were built
        // separately, and login closes on receiving it.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logoutClearsTheCredentialsAndTheUser() {
        // The seeded user is logged in directly rather than through the login screen, and the
        // saved keys are written by hand below.
        loginAs("13800000003");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SharedPrefsUtil.putValue(setting, "user_login_password", "123456");
        SharedPrefsUtil.putValue(setting, "user_json", "{}");
        // Logout takes effect at once, so all the checks follow without await.
        setting.findViewById(R.id.btn_logout).performClick();
        assertNull(AppConfig.getInstance().getUser());
        assertNull(SharedPrefsUtil.getValue(setting, "user_login_password", null));
        assertNull(SharedPrefsUtil.getValue(setting, "user_json", null));
        assertTrue(setting.isFinishing());
    }
}
