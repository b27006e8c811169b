package com.alralin.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import org.robolectric.RuntimeEnvironment;

import com.alralin.commons.Result;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The T&C page shows its title and URL; leaving asks first and then cancels with FE002. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void termsPageLoadsTheUrlAndBackCancelsAfterAsking() {
        Intent intent = WebViewActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "Terms", "https://vendor.example/tnc");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Terms", activity.getTitle().toString());
        assertEquals("https://vendor.example/tnc", shadowOf(activity.getWebView()).getLastLoadedUrl());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Result<?> result = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("FE002", result.getError().getCode());
    }
}
