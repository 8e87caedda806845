/*
 * Robolectric tests of FaceDetectExpActivity that run one face check from start to end. The check
 * helper opens the screen with a check type and clicks take-photo. It then answers the camera
 * intent using a photo file it writes itself, and waits until the screen finishes. Each test logs
 * in through TestSupport.loginAs and then asserts one outcome: the result code of a failed check,
 * a SignEvent after a passed sign-in check, or the device IMEI stored after a passed device check.
 * The signEvents counter only grows while the test instance is registered on the default EventBus.
 */
package com.wf.cydx.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.wf.cydx.R;
import com.wf.cydx.event.SignEvent;
import com.wf.cydx.global.AppConfig;
import com.wf.cydx.util.DeviceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.forgetFileProviderRoots;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectExpActivityTest {

    /**
     * Counts SignEvents delivered to onEvent. JUnit makes a new instance for each test, so the
     * count starts at zero in each one.
     */
    private int signEvents;

    @Subscribe
    public void onEvent(SignEvent event) {
        signEvents++;
    }

    /** Opens the face check, takes a photo of the given bytes (the camera's part) and waits for the check. */
    private Activity check(int type, byte[] photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        forgetFileProviderRoots();
        Activity activity = Robolectric.buildActivity(FaceDetectExpActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        activity.findViewById(R.id.btn_take).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] camera = new ShadowActivity.IntentForResult[1];
        // Polls until the click has queued the capture intent. The one-element array lets the
        // lambda pass that intent out of await.
        await(() -> (camera[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera[0].intent.getAction());
        // The photo bytes go into face.jpg in the activity's external cache dir before the camera
        // result is delivered. The failing test passes zero bytes here, and the passing tests pass
        // three.
        Files.write(new File(activity.getExternalCacheDir(), "face.jpg").toPath(), photo);
        // Answers with RESULT_OK and no data intent, so the photo can only come from the file
        // written above.
        shadow.receiveResult(camera[0].intent, Activity.RESULT_OK, null);
        // Returns only after the activity has finished itself, so callers can read its result code
        // or what it left behind.
        await(activity::isFinishing);
        return activity;
    }

    @Test
    public void failedCheckDuringPlayReturnsCode2() throws Exception {
        loginAs("13800000001");
        // Check type 1 with an empty photo: the finished activity's result code must be 2.
        assertEquals(2, shadowOf(check(1, new byte[0])).getResultCode());
    }

    @Test
    public void passedSignInCheckPostsSignEvent() throws Exception {
        loginAs("13800000001");
        // The instance is registered only around the check and unregistered in finally. A failing
        // check therefore does not leave it subscribed on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            check(3, new byte[]{1, 2, 3});
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, signEvents);
    }

    @Test
    public void passedDeviceCheckBindsThisDeviceToTheStudent() throws Exception {
        BackendServer backend = loginAs("13800000001");
        // Check type 2 with a non-empty photo. Afterwards the device IMEI must appear both on the
        // server's user record and on the cached user in AppConfig.
        check(2, new byte[]{1, 2, 3});
        String imei = DeviceUtil.getDeviceIMEI(RuntimeEnvironment.getApplication());
        assertEquals(imei, backend.user("13800000001").get("imei").getAsString());
        assertEquals(imei, AppConfig.getInstance().getUser().getImei());
    }
}
