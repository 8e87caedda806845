/*
 * Drives the signature screen under Robolectric: synthetic touch strokes draw on the pad, and the
 * clear and submit buttons are clicked. The result is checked in the app's user record, and also
 * in the in-process backend's user data and stored files. A cleared pad must be refused with a
 * toast before a second stroke is accepted.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wf.cydx.R;
import com.wf.cydx.global.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    /**
     * Sends one down-move-up gesture that shares a single downTime, so the pad sees one continuous
     * stroke from (10,10) to (60,40), with the later events 10 and 20 ms after it.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
    }

    @Test
    public void drawnSignatureIsSavedToTheUserAndAnEmptyPadIsRefused() {
        BackendServer backend = loginAs("13800000006");
        Activity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        View pad = activity.findViewById(R.id.signature_view);
        stroke(pad);
        // Clearing right after the first stroke is what makes this submit hit the empty-pad
        // branch.
        activity.findViewById(R.id.btn_clear).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());

        stroke(pad);
        activity.findViewById(R.id.btn_submit).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppConfig.getInstance().getUser().isHasSign());
        assertTrue(backend.user("13800000006").get("hasSign").getAsBoolean());
        // The stored signature is an absolute url. The part after ':8070/' (index plus 6
        // characters) is the key in the backend's file map, so '...:8070/sign/1.png' gives
        // 'sign/1.png'.
        String url = backend.user("13800000006").get("XYXX_BZ1").getAsString();
        assertTrue(backend.files.containsKey(url.substring(url.indexOf(":8070/") + 6)));
    }

}
