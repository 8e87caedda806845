/*
 * Robolectric tests of LiveDetailActivity opened for live course c105 after logging in through
 * TestSupport.loginAs. setUp returns only once the activity's private mLivePlayer field, read by
 * reflection, is non-null. The tests then check the play address and the past-sessions tab. They
 * also check how a screen that is stopped or destroyed before its reply arrives behaves, and the
 * fullscreen orientation flow with back presses. The click helper idles the main looper after each
 * click, so work posted by the click has run before the asserts.
 */
package com.wf.cydx.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.rtmp.TXLivePlayer;
import com.wf.cydx.R;
import com.wf.cydx.fragment.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

import static com.wf.cydx.TestSupport.await;
import static com.wf.cydx.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveDetailTest {

    /**
     * The controller is kept so tests can drive lifecycle steps and configuration changes on the
     * same activity instance.
     */
    private ActivityController<LiveDetailActivity> screen;
    private LiveDetailActivity activity;
    private BackendServer backend;

    /** Opens the live course c105 and waits until its room's stream plays. */
    @Before
    public void setUp() {
        backend = loginAs("13800000002");
        screen = Robolectric.buildActivity(LiveDetailActivity.class, new Intent().putExtra("id", "c105")).setup();
        activity = screen.get();
        // mLivePlayer is private, so it is read by reflection. Waiting for it to be non-null is
        // how setUp knows the player has been created.
        await(() -> ReflectionHelpers.getField(activity, "mLivePlayer") != null);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsTheRoomsRtmpAddressAndListsPastSessions() {
        TXLivePlayer player = ReflectionHelpers.getField(activity, "mLivePlayer");
        assertEquals("rtmp://live.streaming.example/live/3001", player.getPlayUrl());
        assertTrue(player.isPlaying());

        // Switching to the replay tab puts a ListView as the container's first child. For c105 it
        // must have one row.
        click(R.id.radio_rePlay);
        ListView sessions = (ListView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        assertEquals(1, sessions.getChildCount());
        assertEquals("安全生产直播课（回看）", ((TextView) sessions.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        // Destroying the screen must stop the same player instance that was playing before.
        screen.destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aScreenLeftBeforeItsDetailShowsItOnReturnAndOneClosedPlaysNothing() {
        // The stand-in holds its replies until the screen is left.
        ActivityController<LiveDetailActivity> left;
        // The backend's monitor is held while this screen is built, paused, saved and stopped, so
        // the reply can only be handled after the stop.
        synchronized (backend) {
            left = Robolectric.buildActivity(LiveDetailActivity.class, new Intent().putExtra("id", "c105"))
                    .setup().pause().saveInstanceState(new Bundle()).stop();
        }
        // The player appears while the screen is stopped. Once it is started and resumed again,
        // the container must hold a WebFragment.
        await(() -> ReflectionHelpers.getField(left.get(), "mLivePlayer") != null);
        left.start().resume();
        assertTrue(left.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);

        ActivityController<LiveDetailActivity> closed;
        synchronized (backend) {
            // The second screen is destroyed inside the same lock, before any reply can reach it.
            closed = Robolectric.buildActivity(LiveDetailActivity.class, new Intent().putExtra("id", "c105")).setup().destroy();
        }
        // No event marks the late reply, so the test waits a fixed two seconds. It then requires
        // that no player was created for the destroyed screen.
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        assertNull(ReflectionHelpers.getField(closed.get(), "mLivePlayer"));
    }

    @Test
    public void fullscreenTurnsToLandscapeAndBackReturnsToPortraitFirst() {
        click(R.id.iv_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The device's part: it turns as asked.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        // In landscape, the content below the player must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_content).getVisibility());

        // In landscape, the first back press only asks for portrait and keeps the screen open.
        // Only the back press after the turn back to portrait finishes it.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        screen.configurationChange();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_content).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
