/*
 * Checks the claim agreement screen after login. The agree button stays unclickable while its
 * label counts down, and becomes clickable once the countdown ends. A click then sends the
 * agreement, after which the backend's user record holds LEADAGREEMENT "1". ShadowLooper advances
 * the main looper's clock, so the countdown runs without real waiting.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.widget.Button;

import com.wf.cydx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClaimAgreementActivityTest {

    @Test
    public void agreeStaysDisabledForTheCountdownThenSendsTheAgreement() {
        BackendServer backend = loginAs("13800000001");
        Activity activity = Robolectric.buildActivity(ClaimAgreementActivity.class).setup().get();
        Button agree = activity.findViewById(R.id.bt_agree);
        // Advancing 5 s and then 6 more brackets the end of the countdown: the button is still
        // locked with 4 s shown after 5 s, and unlocked by 11 s.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(agree.isClickable());
        assertEquals("同意4秒", agree.getText().toString());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(agree.isClickable());
        agree.performClick();
        await(activity::isFinishing);
        // The agreement is checked in the backend's stored record, not only by the screen closing.
        assertEquals("1", backend.user("13800000001").get("LEADAGREEMENT").getAsString());
    }
}
