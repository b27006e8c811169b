package com.alralin.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** SDK screens finish with a "result" extra holding Result JSON, read back by the app. */
@RunWith(RobolectricTestRunner.class)
public class SdkResultIntentTest {

    @Test
    public void errorResultTravelsBackAsCodeAndDescription() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.finishWithErrorResult(activity, ErrorResult.userCancelled());

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        Result<?> result = new Gson().fromJson(shadow.getResultIntent().getStringExtra("result"), Result.class);
        assertNull(result.getData());
        assertEquals("FE002", result.getError().getCode());
        assertEquals(ErrorResult.userCancelled().getDescription(), result.getError().getDescription());
    }

    @Test
    public void otherFailuresBecomeUnknownAndPaymentsCompleteWithTheirData() {
        Intent failed = ExtensionsKt.getReturnIntent(null, new ErrorResult(new IllegalStateException("boom")));
        Result<?> failure = new Gson().fromJson(failed.getStringExtra("result"), Result.class);
        assertEquals(ErrorResult.UNKNOWN_CODE, failure.getError().getCode());
        assertEquals("boom", failure.getError().getDescription());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExtensionsKt.finishWithCompleteResult(activity,
                new PaymentResult(1, "SUCCESS", "order-1", 50.0, "txn-9", null, null, "UPI", "INR"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Result<?> ok = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("result"), Result.class);
        assertNull(ok.getError());
        assertEquals("order-1", ((Map<?, ?>) ok.getData()).get("orderId"));
    }

    @Test
    public void base64RequestDecodesToTheAuthModel() {
        String json = "{\"merchantKey\":\"m\",\"accountKey\":\"a\",\"amount\":12.5,\"orderNumber\":\"o1\","
                + "\"customer\":{\"id\":\"c1\"},\"postPaymentUrl\":{\"success\":\"s\",\"failure\":\"f\"}}";
        String base64 = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        AuthModel model = ExtensionsKt.asAuthModel(base64);
        assertEquals("c1", model.getCustomer().getId());
        assertEquals(12.5, model.getAmount(), 0.0);
        assertEquals("s", model.getPostPaymentUrl().getSuccess());
    }
}
