/*
 * Checks the web page screen opened with a 'url' extra: the WebView loads that url, and the share
 * icon leads through a platform dialog to a system share chooser that carries the link. The back
 * key first steps back in the page history and only then closes the screen. A second case turns
 * the icon off by passing 'isShowShare' false.
 */
package com.wf.cydx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.wf.cydx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class X5WebViewActivityTest {

    private static final String PAGE = "http://www.campus-portal.example:8070/app/web/app_about.html";

    @Test
    public void showsThePageSharesItsLinkAndGoesBackInItsHistoryFirst() {
        Activity activity = Robolectric.buildActivity(X5WebViewActivity.class,
                new Intent().putExtra("url", PAGE)).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(PAGE, webView.getUrl());

        activity.findViewById(R.id.iv_right).performClick();
        AlertDialog platforms = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 2 of the platform list is the one that ends in a chooser, and the plain send
        // intent is wrapped inside it as EXTRA_INTENT.
        shadowOf(platforms).clickOnItem(2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(PAGE));

        // canGoBack is forced on the shadow, so the first back press must call goBack once and
        // keep the screen open. With the flag cleared, the second press finishes it.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noShareIconWhenNotAsked() {
        Activity activity = Robolectric.buildActivity(X5WebViewActivity.class,
                new Intent().putExtra("url", PAGE).putExtra("isShowShare", false)).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());
    }
}
