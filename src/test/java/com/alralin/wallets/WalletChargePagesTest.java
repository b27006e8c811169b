package com.alralin.wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.alralin.commons.Result;
import com.alralin.wallets.alralin.AlraLinWebViewActivity;
import com.alralin.wallets.mobikwik.MobikwikWebViewActivity;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Wallet charge pages: the page's JS reports the payment; upi:// links go to an outside UPI app. */
@RunWith(RobolectricTestRunner.class)
public class WalletChargePagesTest {

    @Test
    public void chargePageFinishesWithThePageResultAndHandsUpiLinksOn() throws Exception {
        Intent intent = MobikwikWebViewActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "https://wallet.example/charge");
        MobikwikWebViewActivity mobikwik = Robolectric.buildActivity(MobikwikWebViewActivity.class, intent).setup().get();
        assertEquals("https://wallet.example/charge", shadowOf(mobikwik.getWebView()).getLastLoadedUrl());

        Object bridge = shadowOf(mobikwik.getWebView()).getJavascriptInterface("JSInterface");
        Method onPaymentComplete = bridge.getClass().getDeclaredMethod("onPaymentComplete", String.class);
        onPaymentComplete.setAccessible(true);
        onPaymentComplete.invoke(bridge, "{\"status\":1,\"orderId\":\"order-7\",\"amount\":20.0}");

        assertTrue(mobikwik.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mobikwik).getResultCode());
        Result<?> result = new Gson().fromJson(shadowOf(mobikwik).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("order-7", ((Map<?, ?>) result.getData()).get("orderId"));

        AlraLinWebViewActivity alralin = Robolectric.buildActivity(AlraLinWebViewActivity.class,
                AlraLinWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "https://wallet.example/charge")).setup().get();
        WebView page = alralin.getWebView();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "upi://pay?pa=m@bank&am=20"));
        Intent upi = shadowOf(alralin).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals("upi://pay?pa=m@bank&am=20", upi.getDataString());
    }

    /** Back on a charge page asks first; "Yes" cancels the payment with FE002. */
    @Test
    public void backOnAChargePageAsksThenCancels() {
        MobikwikWebViewActivity page = Robolectric.buildActivity(MobikwikWebViewActivity.class,
                MobikwikWebViewActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                        "https://wallet.example/charge")).setup().get();

        page.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        Result<?> result = new Gson().fromJson(shadowOf(page).getResultIntent().getStringExtra("result"), Result.class);
        assertEquals("FE002", result.getError().getCode());
    }
}
