/*
 * Robolectric tests of MainActivity started the way the launcher starts it. A saved phone and
 * password sit in shared preferences, and the location, camera and storage permissions are
 * granted. Most tests begin with TestSupport.start, whose BackendServer tables they read back
 * after driving scans, pushes, dialogs and back presses. The helpers work together: locate feeds
 * AmapLocationModel a fix, and scan enables GPS, clicks a button, waits for ScanActivity and
 * answers it with QR text. started polls for the next started activity of one class, and session
 * finds a student's row in planStudents.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import com.wf.cydx.R;
import com.wf.cydx.dialog.QuitDialog;
import com.wf.cydx.event.AutographEvent;
import com.wf.cydx.event.LoginEvent;
import com.wf.cydx.event.ReceivePushEvent;
import com.wf.cydx.event.SignEvent;
import com.wf.cydx.model.AmapLocationModel;
import com.wf.cydx.service.VersionInstallService;
import com.wf.cydx.fragment.HomeFragment;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.SignIn;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts LoginEvents while this instance is registered. The first test expects exactly one,
     * from the automatic login with the saved credentials.
     */
    private int logins;

    @Subscribe
    public void onEvent(LoginEvent event) {
        logins++;
    }

    /** Starts the app as the launcher does, with the given saved login. */
    private MainActivity launch(String phone) {
        // Granted before the activity is built, because setup runs onCreate through onResume at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved login that the activity finds on launch. Every launch in these tests uses the
        // same password.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "user_login_phone", phone);
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "user_login_password", "123456");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void startsOnTheHomeTabOfFiveAndLogsInWithTheSavedCredentials() {
        start();
        EventBus.getDefault().register(this);
        MainActivity main = launch("13800000003");
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Each of the five tabs must have a spec, looked up by its label string used as the tag.
        for (int tab : new int[]{R.string.tab_home, R.string.tab_course, R.string.tab_study, R.string.tab_circle, R.string.tab_my}) {
            assertNotNull(shadowOf(tabs).getSpecByTag(main.getString(tab)));
        }
        assertEquals(main.getString(R.string.tab_home), tabs.getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_home)) instanceof HomeFragment);
        // The login completes asynchronously, so the test polls for its event before reading the
        // user id it stored in AppConfig.
        await(() -> logins == 1);
        EventBus.getDefault().unregister(this);
        assertEquals("u1003", AppConfig.getInstance().getUser().getUser_ID());
    }

    /** A location fix, as the device's location service would deliver it. */
    private static void locate() {
        // A gps fix with fixed coordinates. The presence-check test later expects these two
        // numbers, longitude first and comma-separated, in CHECK_POSITION.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.39747);
        fix.setLatitude(39.908823);
        AmapLocationModel.getInstance().onLocationChanged(fix);
    }

    /** The next screen the app starts of the given class. */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        // Skips other started activities until one of the wanted class appears.
        // getNextStartedActivity consumes each intent, so skipped ones cannot be read again.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /** Scans from the given button, answering the scanner with the QR's text (the camera's part). */
    private static void scan(MainActivity main, View button, String contents) {
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        button.performClick();
        Intent scanner = started(main, ScanActivity.class);
        // The scanner's answer is RESULT_OK with the QR text under Intents.Scan.RESULT, given back
        // to the intent that started ScanActivity.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    private static View homeButton(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_home)).getView().findViewById(id);
    }

    private static JsonObject session(BackendServer backend, String planSubId, String userId) {
        // Linear search of planStudents for the row matching both the plan sub id and the student
        // id. It returns the first match, or null when none matches, and callers then call get on
        // that result directly.
        for (JsonElement e : backend.table("planStudents")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("PLANSUB_ID").getAsString().equals(planSubId) && row.get("DXSSTUDENT_ID").getAsString().equals(userId)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void forcedNewVersionShowsADialogThatCannotBeCancelled() {
        BackendServer backend = start();
        // The server offers version 3 with a minimum of 2. With these values the dialog must not
        // be cancelable.
        backend.newVersion = 3;
        backend.minVersion = 2;
        MainActivity main = launch("13800000003");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Confirming must start VersionInstallService and finish the main screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(main).peekNextStartedService() != null);
        assertEquals(VersionInstallService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void scannedSessionSignsInWithTheLocationAndSendsThePresenceCheckAfterItsTime() {
        BackendServer backend = start();
        MainActivity main = launch("13800000001");
        await(() -> AppConfig.getInstance().getUser() != null);
        // A failed fix is delivered before the scan, so the sign-in must carry the position
        // 0.0,0.0 that is read back below.
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        AmapLocationModel.getInstance().onLocationChanged(failed);
        scan(main, homeButton(main, R.id.iv_scan), "ps2");
        await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.0,0.0", session(backend, "ps2", "u1001").get("POSITION").getAsString());
        locate();
        // The main looper clock moves 59 seconds, and the presence check must not have been sent
        // yet. Two more seconds take it past 60, and the check must then arrive with the good fix
        // from locate, given after the sign-in.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(0, session(backend, "ps2", "u1001").get("CHECKS_DONE").getAsInt());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        await(() -> session(backend, "ps2", "u1001").get("CHECKS_DONE").getAsInt() == 1);
        assertEquals("116.39747,39.908823", session(backend, "ps2", "u1001").get("CHECK_POSITION").getAsString());
    }

    @Test
    public void faceCheckedSessionOpensTheFaceCheckThenSignsInWithTheSignature() {
        BackendServer backend = start();
        // Project p1 gets check value 3 on the server. After login the app must open a type 2 face
        // check, and after the ps2 scan a type 3 one.
        SignIn.setCheckProject(backend, "p1", "3");
        MainActivity main = launch("13800000001");
        await(() -> AppConfig.getInstance().getUser() != null);
        locate();
        assertEquals(2, started(main, FaceDetectExpActivity.class).getIntExtra("type", 0));
        scan(main, homeButton(main, R.id.iv_scan), "ps2");
        assertEquals(3, started(main, FaceDetectExpActivity.class).getIntExtra("type", 0));
        // The test posts the SignEvent that a passed check would post, and the app must answer by
        // opening SignatureActivity.
        EventBus.getDefault().post(new SignEvent());
        Intent signature = started(main, SignatureActivity.class);
        // The signed-in flag and picture URL are set on the cached user before the signature
        // result returns. That URL must end up in SIGN_PIC.
        AppConfig.getInstance().getUser().setSignin(true);
        AppConfig.getInstance().getUser().setPic("http://img.example:8070/sign/1.png");
        shadowOf(main).receiveResult(signature, Activity.RESULT_OK, null);
        await(() -> !session(backend, "ps2", "u1001").get("SIGNTIME").getAsString().isEmpty());
        assertEquals("http://img.example:8070/sign/1.png", session(backend, "ps2", "u1001").get("SIGN_PIC").getAsString());
    }

    @Test
    public void studyOnlineQrReachesTheServer() {
        BackendServer backend = start();
        MainActivity main = launch("13800000002");
        await(() -> AppConfig.getInstance().getUser() != null);
        locate();
        // QR text that is JSON with type studyOnline must add one onlineStudies row for course
        // detail cd101.
        scan(main, homeButton(main, R.id.iv_scan), "{\"type\":\"studyOnline\",\"id\":\"cd101\"}");
        await(() -> backend.table("onlineStudies").size() == 1);
        assertEquals("cd101", backend.table("onlineStudies").get(0).getAsJsonObject().get("COURSEDETAILID").getAsString());
        // Signed out before the scan's result comes back: the study waits for a login.
        AppConfig.getInstance().setUser(null);
        // onActivityResult is called directly with a second course id while no user is set. The
        // app must open LoginActivity and add no second row.
        main.onActivityResult(MainActivity.INTENT_REQUEST_SCAN_SIGN, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "{\"type\":\"studyOnline\",\"id\":\"cd102\"}"));
        started(main, LoginActivity.class);
        assertEquals(1, backend.table("onlineStudies").size());
    }

    @Test
    public void teachersScanHandsOutTheTextbookAndShowsTheResult() {
        BackendServer backend = start();
        MainActivity main = launch("13800000003");
        await(() -> AppConfig.getInstance().getUser() != null);
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Index 2 is the study tab, the third of the five.
        tabs.setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        View study = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_study)).getView();
        // Waits for the study fragment to show its label before scanning from it.
        await(() -> "点击验证教材".equals(((TextView) study.findViewById(R.id.tv_lingyong)).getText().toString()));
        // The QR text is a user id. Afterwards the second row of the students table must have a
        // non-empty XYXX_LY_TIME.
        scan(main, study.findViewById(R.id.tv_lingyong), "u1006");
        started(main, LingYongSuccessActivity.class);
        assertFalse(backend.table("students").get(1).getAsJsonObject().get("XYXX_LY_TIME").getAsString().isEmpty());
    }

    @Test
    public void pushedAgreementOpensTheAgreementScreen() {
        start();
        MainActivity main = launch("13800000001");
        EventBus.getDefault().post(new ReceivePushEvent());
        started(main, ClaimAgreementActivity.class);
        EventBus.getDefault().post(new AutographEvent());
        // Drains every started activity still queued and counts SignatureActivity starts, so
        // opening it more than once also fails the test.
        int signatures = 0;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            signatures += next.getComponent().getClassName().equals(SignatureActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, signatures);
    }

    @Test
    public void backTwiceExitsAndTheCircleTabGoesBackInItsPageFirst() {
        start();
        MainActivity main = launch("13800000003");
        // The first back press keeps the screen open, and a second one right after finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // A fresh launch, because the first one has finished.
        main = launch("13800000003");
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Index 3 is the circle tab. Its fragment view is the WebView itself, loaded with the
        // user's id in the query.
        tabs.setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        WebView page = (WebView) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_circle)).getView();
        assertTrue(page.getUrl().endsWith("circle_index.html?USERID=u1003"));
        // When the page has history, back goes back once in the page and leaves the activity open.
        shadowOf(page).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(main.isFinishing());
    }

    @Test
    public void studentWithoutSignatureOrCompleteProfileIsLedToBoth() {
        start();
        // This user must be sent both to SignatureActivity and to a QuitDialog whose no button is
        // hidden, so yes is the only way on. Yes opens the profile page.
        MainActivity main = launch("13800000006");
        Intent signature = started(main, SignatureActivity.class);
        await(() -> ShadowDialog.getLatestDialog() instanceof QuitDialog);
        QuitDialog dialog = (QuitDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.rl_no).getVisibility());
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(started(main, X5WebViewActivity.class).getStringExtra("url").endsWith("toUpDetail.html?USERID=u1006"));
        // Cancelling the signature screen must finish MainActivity.
        shadowOf(main).receiveResult(signature, Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }
}
