package o;

import android.app.Activity;
import android.content.Context;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.upi.UPI;
import com.alralin.commons.upi.UpiAppsResponse;
import com.alralin.commons.upi.UpiAvailability;
import com.alralin.nonui.AlraLin;
import com.alralin.ui.upi.UPIOptionListActivity;

import java.util.List;

/**
 * Static entry points that check their arguments and then hand off to AlraLin.getUpi() or the UPI
 * options screen; the class holds no state.
 */
public final class UpiHelper {

    /**
     * The constructor is private, so this is the only instance, although every method is static
     * and needs none.
     */
    public static final UpiHelper INSTANCE = new UpiHelper();

    private UpiHelper() {
    }


    /**
     * Start upi options activity. User can manually select upi apps by own.
     *
     * @param activity      The activity from which upi options activity should start. onActivityResult will be sent to this again activity.
     * @param requestCode   The request code. onActivityResult will be sent to this activity with same request code. User this request code to validate response from upi options activity
     * @param base64Request The base64 request string.
     * @param checksum      Checksum of base64Request.
     */
    public static final void startUpiOptions(Activity activity, int requestCode, String base64Request, String checksum) {
        // The arguments are checked before any activity is started.
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        UPIOptionListActivity.Companion optionListHelper = UPIOptionListActivity.Companion;
        // Android returns a result to onActivityResult only when requestCode is zero or more; a
        // negative code starts the options screen but no result ever comes back to this activity.
        activity.startActivityForResult(UPIOptionListActivity.Companion.newIntent(activity, base64Request, checksum), requestCode);
    }


    /**
     * Check whether the upi sdk should be shown.
     * @param upi The upi type
     * @param pa Passed on as an empty string when null
     * @param pn Passed on as an empty string when null
     * @param responseListener The response listener when upi availability response is returned
     */
    public static void checkUpiAvailability(UPI upi, String pa, String pn, ResponseListener<UpiAvailability> responseListener) {
        NullChecks.checkNotNullParameter(upi, "upi");
        NullChecks.checkNotNullParameter(responseListener, "responseListener");

        // pa and pn are optional, unlike upi and responseListener, so null and an empty string are
        // handled the same once they reach shouldShowUpiSDK.
        if (pa == null) pa = "";

        if (pn == null) pn = "";

        AlraLin.getUpi().shouldShowUpiSDK(upi, pa, pn, responseListener);
    }


    /**
     * Start payment request through VIA Google Pay App .
     * @param activity      The activity from which the payment should start. onActivityResult will be sent to this again activity.
     * @param base64Request The base64 request string.
     * @param checksum      Checksum of base64Request.
     * @param upis The upi list passed on to the payment call
     * @param requestCode   The request code. onActivityResult will be sent to this activity with same request code.
     */
    public static void payWithGPay(final Activity activity, String base64Request, String checksum, final List<String> upis, final int requestCode) {
        // upis is not checked here and goes to payWithGPay as given, so any check of a null or
        // empty list happens there.
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        AlraLin.getUpi().payWithGPay(activity, base64Request, checksum, upis, requestCode);
    }

    /**
     * Start payment request through VIA PhonePe App .
     * @param activity      The activity from which the payment should start. onActivityResult will be sent to this again activity.
     * @param base64Request The base64 request string.
     * @param checksum      Checksum of base64Request.
     * @param upis The upi list passed on to the payment call
     * @param requestCode   The request code. onActivityResult will be sent to this activity with same request code.
     */
    public static void payWithPhonePe(final Activity activity, String base64Request, String checksum, final List<String> upis, final int requestCode) {
        // As in payWithGPay, upis is passed through without a check and only the activity and the
        // signed request are required.
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        AlraLin.getUpi().payWithPhonePe(activity, base64Request, checksum, upis, requestCode);
    }

    /**
     * Fetch upi apps installed in user's device.
     *
     * @param context  The context used to fetch upi apps
     * @param listener The response listener when upi apps response is returned
     */
    public static void fetchUpiApps(Context context, ResponseListener<UpiAppsResponse> listener) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(listener, "listener");
        // Nothing is returned; the installed apps arrive later through listener.
        AlraLin.getUpi().getDeviceUpiApps(context, listener);
    }

    /**
     * Start payment request through VIA UPI .
     *
     * @param activity      The activity from which the payment should start. onActivityResult will be sent to this again activity.
     * @param base64Request The base64 request string.
     * @param checksum      Checksum of base64Request.
     * @param vpa           Virtual Payment Address.
     * @param requestCode   The request code. onActivityResult will be sent to this activity with same request code.
     */
    public static void payWithVpa(Activity activity, String base64Request, String checksum, String vpa, int requestCode) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        // A payment by address cannot go ahead without one, so vpa is required here, unlike upis
        // in the GPay and PhonePe calls.
        NullChecks.checkNotNullParameter((Object) vpa, "vpa");
        AlraLin.getUpi().payWithVPA(activity, base64Request, checksum, vpa, requestCode);
    }


    /**
     * Start payment request through VIA Upi App which supports upi intent.
     * @param activity      The activity from which the payment should start. onActivityResult will be sent to this again activity.
     * @param base64Request The base64 request string.
     * @param checksum      Checksum of base64Request.
     * @param upiAppName name of the upi app
     * @param requestCode   The request code. onActivityResult will be sent to this activity with same request code.
     */
    public static void payWithUpiApp(Activity activity, String base64Request, String checksum, String upiAppName, int requestCode) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter((Object) base64Request, "base64Request");
        NullChecks.checkNotNullParameter((Object) checksum, "checksum");
        // The app name goes to payWithUpiIntentAppName as given; this method does not look at it
        // beyond the null check.
        NullChecks.checkNotNullParameter((Object) upiAppName, "upiAppName");
        AlraLin.getUpi().payWithUpiIntentAppName(activity, base64Request, checksum, upiAppName, requestCode);
    }


}
