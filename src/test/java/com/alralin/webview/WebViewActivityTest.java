package com.alralin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The T&C page shows its title and URL; back closes it without the payment pages' exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void termsPageLoadsTheUrlAndBackClosesItWithoutAsking() {
        Intent intent = WebViewActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "Terms", "https://vendor.example/tnc");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Terms", activity.getTitle().toString());
        assertEquals("https://vendor.example/tnc", shadowOf(activity.getWebView()).getLastLoadedUrl());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        assertNull(ShadowAlertDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
    }
}
