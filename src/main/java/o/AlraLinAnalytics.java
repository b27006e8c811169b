package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alralin.analytics.AnalyticsApi;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton. Events sent before init are dropped.
 */
public final class AlraLinAnalytics {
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

        /**
         * Only the first call creates the instance, and later contexts are ignored. Each call
         * still reloads the advertiser id on a newly created single-thread executor, so init
         * returns before the id is set.
         */
        public static void init(Context context) {
            addCancellationSignal.InstrumentAction(context, "applicationContext");
            if (AlraLinAnalytics.getInstance() == null) {
                AlraLinAnalytics.setInstance(new AlraLinAnalytics(context));
            }
            Executors.newSingleThreadExecutor().execute(() -> loadAdvertiserId(context));
        }

        private static void loadAdvertiserId(Context applicationContext) {
            addCancellationSignal.InstrumentAction(applicationContext, "$applicationContext");
            Companion companion = AlraLinAnalytics.Companion;
            verticalSolvingPass deviceInfo = verticalSolvingPass.$values;
            AlraLinAnalytics.setAdvertiserId(verticalSolvingPass.$values(applicationContext));
        }

        /**
         * Returns quietly before init. Any exception, including one from building device params,
         * is printed and not thrown to the caller.
         */
        public static void trackEvent(String name, Map<String, ? extends Object> params) {
            addCancellationSignal.InstrumentAction(name, "name");
            addCancellationSignal.InstrumentAction(params, "params");
            try {
                if (isNotInitialized()) {
                    return;
                }
                AlraLinAnalytics instance = AlraLinAnalytics.getInstance();
                if (instance != null) {
                    // Device params are built again for every event, so eventTime reflects this
                    // call. The send result is only passed to the callbacks below; there is no
                    // retry and nothing returns to the caller.
                    instance.getAnalyticsApi().trackEvent(new getOptimizationLevel(new getSystem[]{new getSystem(name, FragmentController.InstrumentAction((Map<? extends String, ? extends Object>) AlraLinAnalytics.getParams(instance), params))})).Instrument(new isPointInsideHorizontalThumb<Void>() {
                        @Override // o.isPointInsideHorizontalThumb
                        public void valueOf(isDragging<Void> call, prefetch<Void> response) {
                            addCancellationSignal.InstrumentAction(call, "call");
                            addCancellationSignal.InstrumentAction(response, "response");
                            addCancellationSignal.InstrumentAction(name, (Object) " event send success");
                        }

                        @Override // o.isPointInsideHorizontalThumb
                        public void valueOf(isDragging<Void> call, Throwable t) {
                            addCancellationSignal.InstrumentAction(call, "call");
                            addCancellationSignal.InstrumentAction(t, "t");
                            addCancellationSignal.InstrumentAction(name, (Object) " event send failed");
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * LinkedHashMap keeps keys in insertion order. merchantCustomerId is stored under
         * "userID", and amount is boxed as a Double, e.g. 99.5 becomes 99.5.
         */
        public static Map<String, Object> buildMerchantParams(String merchantKey, String accountKey, String merchantCustomerId, String merchantOrderId, double amount) {
            addCancellationSignal.InstrumentAction((Object) merchantKey, "merchantKey");
            addCancellationSignal.InstrumentAction((Object) accountKey, "accountKey");
            addCancellationSignal.InstrumentAction((Object) merchantCustomerId, "merchantCustomerId");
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
        addCancellationSignal.InstrumentAction(context, "applicationContext");
        this.context = context;
        handlesInternalConstraints provider = handlesInternalConstraints.Instrument;
        this.analyticsApi = handlesInternalConstraints.$values();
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
     * Static access to buildParams. It can throw NameNotFoundException, which trackEvent catches.
     */
    public static final HashMap getParams(AlraLinAnalytics alraLinAnalytics) throws PackageManager.NameNotFoundException {
        return alraLinAnalytics.buildParams();
    }

    public final AnalyticsApi getAnalyticsApi() {
        return this.analyticsApi;
    }

    /**
     * Builds a new map on each call. advertiserId is null until the background load completes, and
     * HashMap accepts that null value.
     */
    private final HashMap<String, String> buildParams() throws PackageManager.NameNotFoundException {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("advertiserId", advertiserId);
        verticalSolvingPass deviceInfo = verticalSolvingPass.$values;
        hashMap.put("deviceId", verticalSolvingPass.values());
        verticalSolvingPass deviceInfo2 = verticalSolvingPass.$values;
        hashMap.put("browserVersion", verticalSolvingPass.valueOf(this.context));
        hashMap.put("browserName", "Android WebView");
        hashMap.put("osName", "Android");
        verticalSolvingPass deviceInfo3 = verticalSolvingPass.$values;
        hashMap.put("osVersion", verticalSolvingPass.Instrument());
        verticalSolvingPass deviceInfo4 = verticalSolvingPass.$values;
        hashMap.put("country", verticalSolvingPass.values(this.context));
        hashMap.put("appName", this.context.getPackageName());
        hashMap.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
        hashMap.put("appVersion", verticalSolvingPass.$values.InstrumentAction(this.context));
        hashMap.put("platform", "Android");
        verticalSolvingPass deviceInfo5 = verticalSolvingPass.$values;
        hashMap.put("userAgent", verticalSolvingPass.ah$b());
        hashMap.put("eventTime", String.valueOf(System.currentTimeMillis()));
        verticalSolvingPass deviceInfo6 = verticalSolvingPass.$values;
        hashMap.put("mobile", verticalSolvingPass.valueOf());
        verticalSolvingPass deviceInfo7 = verticalSolvingPass.$values;
        hashMap.put("model", verticalSolvingPass.InstrumentAction());
        verticalSolvingPass deviceInfo8 = verticalSolvingPass.$values;
        hashMap.put("readable_model_name", verticalSolvingPass.ah$a());
        verticalSolvingPass deviceInfo9 = verticalSolvingPass.$values;
        hashMap.put("screen_resolution", verticalSolvingPass.Instrument(this.context));
        verticalSolvingPass deviceInfo10 = verticalSolvingPass.$values;
        hashMap.put("network_provider", verticalSolvingPass.ah$a(this.context));
        verticalSolvingPass deviceInfo11 = verticalSolvingPass.$values;
        hashMap.put("device_name", verticalSolvingPass.InstrumentAction());
        // The version name and code are fixed literals and are not read from the build.
        hashMap.put("alralin_version_name", "6.0.6");
        hashMap.put("alralin_version_code", "44");
        return hashMap;
    }
}
