package com.alralin.ui.upi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alralin.commons.upi.UpiApp;
import com.alralin.commons.upi.UpiCollectAvailability;
import com.alralin.upi.UpiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import o.ScreenFactory;

/** Pay with a UPI app: the app tapped in the list is opened through the UPI screen; a second tap starts no second payment. */
@RunWith(RobolectricTestRunner.class)
public class UPIIntentFragmentTest {

    private static String base64Request() {
        String json = "{\"merchantKey\":\"m-1\",\"accountKey\":\"a-1\",\"orderNumber\":\"o-7\",\"amount\":250.0,"
                + "\"customer\":{\"id\":\"user-9\",\"phone\":\"9999999999\"}}";
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    @org.junit.After
    public void resetGlideTag() throws Exception {
        o.GlideTagReset.reset();
    }

    @Test
    public void theTappedAppIsPaidThroughItsIntentOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As on a device: a screen the manifest does not declare cannot be started.
        shadowOf(activity.getApplication()).checkActivities(true);
        UpiApp app = new UpiApp("com.example.upi.Pay", "com.example.upi", "Example UPI", null);
        View appRow = listedAppRow(activity, app);
        appRow.performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(957, started.requestCode);
        assertEquals(UpiActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(app, started.intent.getParcelableExtra("upi_app_display_name"));

        appRow.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** An app whose health message comes from the server without a colour is listed with that message in the row's default colour. */
    @Test
    public void anAppsHealthMessageWithoutAColourIsListedInTheDefaultColour() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = listedAppRow(activity, new UpiApp("com.example.upi.Pay", "com.example.upi", "Example UPI", new com.alralin.commons.upi.UpiAppHealth(
                com.alralin.commons.HealthStatus.DEGRADED, false, com.alralin.commons.HealthStatus.DEGRADED.getRank(), "Offers today", "", null, null)));
        android.widget.TextView message = row.findViewById(com.lib.dreampay.R.id.health_message);
        android.widget.TextView unbound = android.view.LayoutInflater.from(activity)
                .inflate(com.lib.dreampay.R.layout.upi_list_item, (android.view.ViewGroup) row.getParent(), false).findViewById(com.lib.dreampay.R.id.health_message);
        assertEquals("Offers today", message.getText().toString());
        assertEquals(unbound.getCurrentTextColor(), message.getCurrentTextColor());
    }

    /** An app whose health comes from the server without a message (a healthy app) is listed with no health block. */
    @Test
    public void anAppsHealthWithoutAMessageIsListedWithoutTheHealthBlock() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View row = listedAppRow(activity, new UpiApp("com.example.upi.Pay", "com.example.upi", "Example UPI", new com.alralin.commons.upi.UpiAppHealth(
                com.alralin.commons.HealthStatus.UP, false, com.alralin.commons.HealthStatus.UP.getRank(), null, "", null, null)));
        assertEquals("Example UPI", ((android.widget.TextView) row.findViewById(com.lib.dreampay.R.id.app_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(com.lib.dreampay.R.id.health_layout).getVisibility());
    }

    /** Opens the UPI screen listing one app, lays its list out and gives the app's row. */
    private static View listedAppRow(FragmentActivity activity, UpiApp app) {
        ArrayList<UpiApp> apps = new ArrayList<>();
        apps.add(app);
        UPIIntentFragment fragment = ScreenFactory.createUpiIntent(base64Request(), "sum", apps, new UpiCollectAvailability(), 957);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.requireView().findViewById(com.lib.dreampay.R.id.rvUpiOptions);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }
}
