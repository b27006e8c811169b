/*
 * Process-wide holder for the Application and a single lazily built NetworkClientConfig.
 * setApplication must run before createClientConfig, which reads the application while building
 * the config. The first successful createClientConfig call fixes the config, and later calls
 * return that same instance and ignore their arguments.
 */
package app;

import android.app.Application;

import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.Interceptor;

public final class NetworkClientHolder {
    public static Application application;
    private static boolean initialized;
    /**
     * Volatile, so the unlocked first read in createClientConfig sees a fully published config.
     */
    private static volatile NetworkClientConfig clientConfig;
    public static final NetworkClientHolder INSTANCE = new NetworkClientHolder();


    private NetworkClientHolder() {
    }

    public static final Application getApplication() {
        Application application2 = application;
        if (application2 != null) {
            return application2;
        }
        // Reached when no application was set; the uninitialized access is reported through
        // RuntimeChecks instead of returning a value.
        RuntimeChecks.throwUninitializedPropertyAccess("application");
        return null;
    }

    public static final void setApplicationInternal(Application application2) {
        RuntimeChecks.checkNotNullParameter((Object) application2, "<set-?>");
        application = application2;
    }

    public static final void setApplication(Application application2) {
        RuntimeChecks.checkNotNullParameter((Object) application2, "application");
        // Validates under the public parameter name, then stores through setApplicationInternal.
        setApplicationInternal(application2);
    }

    public static final void setInitialized(boolean z) {
        initialized = z;
    }

    public final NetworkClientConfig createClientConfig(String baseUrl, int connectionTimeout, NoArgFunction<? extends Map<String, ? extends Object>> extraParamsLambda, NoArgFunction<? extends Map<String, String>> headerParamsLambda, boolean bEnableAndroidBeacon, boolean isDebug, String refreshTopicName, long refreshInterval, String batchName, String firebaseProjectID, OneArgFunction<? super String, UnitResult> featureRealTimeToggleLambda, TwoArgFunction<? super String, ? super Double, UnitResult> samplingRateLambda, long maxRequestSize, boolean bLogRealTimeMetrics, Interceptor networkInterceptor, List<? extends Interceptor> applicationInterceptors, OneArgFunction<? super Map<String, String>, UnitResult> headersCallback, ClientHooks.Handler clientHooks, Dns corePlaneOkHttpDNSSelector, boolean enableCorePlaneOkHttpClient) {
        RuntimeChecks.checkNotNullParameter((Object) baseUrl, "baseUrl");
        // Only baseUrl and the DNS selector are checked here; the other arguments pass through
        // unchecked.
        RuntimeChecks.checkNotNullParameter((Object) corePlaneOkHttpDNSSelector, "corePlaneOkHttpDNSSelector");
        NetworkClientConfig existingInstance = clientConfig;
        // Double-checked locking: the unlocked read skips the lock once a config exists, and the
        // second read inside the lock keeps two threads that both passed the first check from each
        // creating a config.
        if (existingInstance == null) {
            synchronized (this) {
                existingInstance = clientConfig;
                if (existingInstance == null) {
                    // Without an application this line throws, before any config is built, so a
                    // failed call leaves clientConfig null for a later attempt.
                    getApplication().getApplicationContext();
                    existingInstance = new NetworkClientConfig(baseUrl, connectionTimeout, extraParamsLambda, headerParamsLambda, bEnableAndroidBeacon, isDebug, refreshTopicName, refreshInterval, batchName, firebaseProjectID, featureRealTimeToggleLambda, samplingRateLambda, maxRequestSize, bLogRealTimeMetrics, networkInterceptor, applicationInterceptors, headersCallback, clientHooks, corePlaneOkHttpDNSSelector, enableCorePlaneOkHttpClient);
                    clientConfig = existingInstance;
                }
            }
        }
        return existingInstance;
    }

    static {
        StaticInitializer.forClass(NetworkClientHolder.class).run();
    }
}
