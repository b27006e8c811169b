/*
 * Sends analytics events through a Retrofit API, each event carrying a freshly built set of device
 * and app attributes merged with the caller's parameters. Companion.init must run first: it stores
 * the single shared instance and starts a one-thread executor that fills the static advertiserId
 * in the background. Until then trackEvent returns without sending anything. Events sent before
 * the advertiser id lookup finishes carry whatever advertiserId holds at that moment, which is
 * null at first. Sending is asynchronous, both callbacks only report the outcome, and nothing is
 * retried.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;
import com.alralin.analytics.AnalyticsClient;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.MapsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.AnalyticsEvent;

public final class AlraLinAnalytics {
    /**
     * Static, so every instance shares it. It is written when the background lookup started by
     * init completes, and buildParams reads it on each event.
     */
    private static String advertiserId;
    private static AlraLinAnalytics instance;
    public static final Companion Companion = new Companion((byte) 0);
    private final Context context;
    private AnalyticsApi analyticsApi;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }

        public static void init(Context context) {
            ExpressionChecks.InstrumentAction(context, "applicationContext");
            // A repeated init keeps the first instance and its context, but each call still starts
            // a new advertiser id lookup.
            if (AlraLinAnalytics.getInstance() == null) {
                AlraLinAnalytics.setInstance(new AlraLinAnalytics(context));
            }
            // The lookup runs off the caller's thread. Calling shutdown right after execute lets
            // the one queued task finish while refusing new ones, so the thread exits when that
            // task is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> loadAdvertiserId(context));
            executor.shutdown();
        }

        private static void loadAdvertiserId(Context applicationContext) {
            ExpressionChecks.InstrumentAction(applicationContext, "$applicationContext");
            Companion companion = AlraLinAnalytics.Companion;
            AlraLinAnalytics.setAdvertiserId(DeviceInfo.advertiserId(applicationContext));
        }

        public static void trackEvent(String name, Map<String, ? extends Object> params) {
            ExpressionChecks.InstrumentAction(name, "name");
            ExpressionChecks.InstrumentAction(params, "params");
            try {
                // Events tracked before init are dropped without any error or log.
                if (isNotInitialized()) {
                    return;
                }
                AlraLinAnalytics instance = AlraLinAnalytics.getInstance();
                if (instance != null) {
                    // Each call sends a one-element Event array. MapsKt.plus copies the built
                    // attributes and then adds params, so a caller key wins on a collision:
                    // passing a country entry replaces the country read from the device.
                    instance.getAnalyticsApi().trackEvent(new AnalyticsEvent(new AnalyticsEvent.Event[]{new AnalyticsEvent.Event(name, MapsKt.plus((Map<? extends String, ? extends Object>) AlraLinAnalytics.getParams(instance), params))})).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                            ExpressionChecks.InstrumentAction(call, "call");
                            ExpressionChecks.InstrumentAction(response, "response");
                            ExpressionChecks.InstrumentAction(name, (Object) " event send success");
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            ExpressionChecks.InstrumentAction(call, "call");
                            ExpressionChecks.InstrumentAction(t, "t");
                            ExpressionChecks.InstrumentAction(name, (Object) " event send failed");
                        }
                    });
                }
            } catch (Exception e) {
                // Failures while building or enqueuing end here and lose the event, for example
                // PackageManager.NameNotFoundException from getParams. Network errors arrive in
                // onFailure instead.
                e.printStackTrace();
            }
        }

        /**
         * Builds merchant fields for use as trackEvent params. The LinkedHashMap keeps insertion
         * order, merchantCustomerId is stored under userID, and appVersionSource is always the
         * same fixed string.
         */
        public static Map<String, Object> buildMerchantParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            ExpressionChecks.InstrumentAction((Object) merchantKey, "merchantKey");
            ExpressionChecks.InstrumentAction((Object) accountKey, "accountKey");
            ExpressionChecks.InstrumentAction((Object) merchantCustomerId, "merchantCustomerId");
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("merchantKey", merchantKey);
            linkedHashMap.put("accountKey", accountKey);
            linkedHashMap.put("userID", merchantCustomerId);
            linkedHashMap.put("merchantOrderId", merchantOrderId);
            linkedHashMap.put("amount", Double.valueOf(amount));
            linkedHashMap.put("appVersionSource", "googlePlayStore");
            return linkedHashMap;
        }

        private static boolean isNotInitialized() {
            return AlraLinAnalytics.getInstance() == null;
        }
    }

    public AlraLinAnalytics(Context context) {
        ExpressionChecks.InstrumentAction(context, "applicationContext");
        this.context = context;
        // The API client is fetched once per instance and reused for every event.
        this.analyticsApi = AnalyticsClient.api();
    }

    public static final void setAdvertiserId(String advertiserId) {
        AlraLinAnalytics.advertiserId = advertiserId;
    }

    public static final void setInstance(AlraLinAnalytics alraLinAnalytics) {
        instance = alraLinAnalytics;
    }

    public static final AlraLinAnalytics getInstance() {
        return instance;
    }

    /**
     * Static bridge so that Companion.trackEvent can reach the private buildParams.
     */
    public static final HashMap getParams(AlraLinAnalytics alraLinAnalytics) throws PackageManager.NameNotFoundException {
        return alraLinAnalytics.buildParams();
    }

    public final AnalyticsApi getAnalyticsApi() {
        return this.analyticsApi;
    }

    /**
     * Rebuilt for every event, so eventTime is the send time in epoch milliseconds. All values are
     * strings. sdkVersion holds the device's Android API level from Build.VERSION.SDK_INT, while
     * the library's own version goes in the alralin_version fields.
     */
    private final HashMap<String, String> buildParams() throws PackageManager.NameNotFoundException {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("advertiserId", advertiserId);
        hashMap.put("deviceId", DeviceInfo.deviceId());
        hashMap.put("browserVersion", DeviceInfo.browserVersion(this.context));
        hashMap.put("browserName", "Android WebView");
        hashMap.put("osName", "Android");
        hashMap.put("osVersion", DeviceInfo.getOsVersion());
        hashMap.put("country", DeviceInfo.country(this.context));
        hashMap.put("appName", this.context.getPackageName());
        hashMap.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("appVersion", DeviceInfo.appVersion(this.context));
        hashMap.put("platform", "Android");
        hashMap.put("userAgent", DeviceInfo.getUserAgent());
        hashMap.put("eventTime", String.valueOf(System.currentTimeMillis()));
        hashMap.put("mobile", DeviceInfo.getManufacturer());
        hashMap.put("model", DeviceInfo.model());
        hashMap.put("readable_model_name", DeviceInfo.readableModelName());
        hashMap.put("screen_resolution", DeviceInfo.screenResolution(this.context));
        hashMap.put("network_provider", DeviceInfo.networkProvider(this.context));
        hashMap.put("device_name", DeviceInfo.deviceName());
        hashMap.put("alralin_version_name", "6.0.6");
        hashMap.put("alralin_version_code", "44");
        return hashMap;
    }
}
