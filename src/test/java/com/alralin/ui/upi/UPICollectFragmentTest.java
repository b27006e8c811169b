package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.upi.UpiActivity;
import com.alralin.upi.UpiWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import o.ScreenArgs;

/** Pay by UPI ID: the VPA typed opens the collect page under the screen's request code; a malformed one ends in an error. */
@RunWith(RobolectricTestRunner.class)
public class UPICollectFragmentTest {

    @Test
    public void theTypedVpaIsPaidByCollect() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UPICollectFragment fragment = new UPICollectFragment();
        fragment.setArguments(new ScreenArgs.UpiCollectArgs("req", "sum", new UpiCollectAvailability(), 967));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.vpa_input)).setText(" jo.e-1@okbank ");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.pay_button).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(967, started.requestCode);
        assertEquals(UpiWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("jo.e-1@okbank", started.intent.getStringExtra("vpa"));
        assertEquals("req", started.intent.getStringExtra("base64_request"));
    }

    @Test
    public void aVpaWithACharacterTheHandleDoesNotAllowEndsInAnError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UPICollectFragment fragment = new UPICollectFragment();
        fragment.setArguments(new ScreenArgs.UpiCollectArgs("req", "sum", new UpiCollectAvailability(), 967));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.requireView().findViewById(com.lib.dreampay.R.id.vpa_input)).setText("jo_e@okbank");
        fragment.requireView().findViewById(com.lib.dreampay.R.id.pay_button).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(967, started.requestCode);
        assertEquals(UpiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("Invalid UPI ID", started.intent.getStringExtra("e_message"));
    }
}
