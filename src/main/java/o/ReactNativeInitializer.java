/*
 * Sets up React Native for the application: it registers the native module classes and view
 * manager classes, creates the React host with them, and starts building the React context in the
 * background. It then points React Native networking at a client built by createHttpClient,
 * subscribes the application to React markers and attaches a lifecycle observer to the whole
 * process. The application object must also implement ReactMarker.MarkerListener and
 * ReactApplication, because it is cast to both.
 */
package o;

import android.app.Application;

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeEventModuleImpl;
import com.app.dream11.react.D11ReactNativeNavigationModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFragmentViewGroupManager;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.fancodevideo.AlnerenVideoViewManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ReactNativeInitializer {

    public static final void initReactNative(DreamApplication dreamApplication) {
        NullChecks.checkParameterNotNull(dreamApplication, "dreamApplication");
        DebugLogger.log("inside initReactNative");
        // The guard tests the root component, not the React host, so any call made while no root
        // component exists runs the whole setup again.
        if (dreamApplication.getRootComponent() != null) return;
        List list = new ArrayList<>();
        list.add(Dream11ReactBridge.class);
        list.add(D11ReactNativeAttributionModuleImpl.class);
        list.add(D11ReactJSIModuleImpl.class);
        list.add(D11MqttModuleImpl.class);
        list.add(D11ReactStorageJSIModuleImpl.class);
        list.add(D11ReactNativeEventModuleImpl.class);
        list.add(D11ReactNativeNavigationModuleImpl.class);
        // An extra module class is added only when ModuleClassProvider returns one.
        Class baseM = ModuleClassProvider.getModuleClass();
        if (baseM != null) list.add(baseM);
        // This list holds the view manager classes, which are passed to the host alongside the
        // module list.
        List shadowModule = new ArrayList<>();
        shadowModule.add(NativeShimmerViewManager.class);
        shadowModule.add(NewNativeShimmerViewManager.class);
        shadowModule.add(CountDownTimerManager.class);
        shadowModule.add(PerformanceTrackerViewManager.class);
        shadowModule.add(AlnerenVideoViewManager.class);
        shadowModule.add(NativeFragmentViewGroupManager.class);
        shadowModule.add(NativeChatWindowViewGroupManager.class);
        shadowModule.add(DreamListManager.class);
        shadowModule.add(DreamListCellManager.class);
        shadowModule.add(DreamListConditionalManager.class);
        shadowModule.add(Dream11PagerAnimationManager.class);
        boolean isDebug = dreamApplication.isDebugMode();
        // The version passed to the host is this literal run through StringReplacer with the
        // ".feature" pattern and an empty replacement.
        String version = StringReplacer.replace("5.15.3", ".feature", "", false, 4);
        ReactApplication reactHost = ReactHostFactory.createHost((Application) dreamApplication, list, shadowModule, version, false, isDebug);
        // Stored on the application first, then asked to start building its React context off the
        // main thread.
        dreamApplication.setReactHost(reactHost);
        reactHost.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
        // The lambda defers building the client until OkHttpClientProvider asks for one, so the
        // logging flag and network inspector state are read at that time, not now.
        OkHttpClientProvider.setOkHttpClientFactory(() -> createHttpClient(dreamApplication));
        ReactMarker.addListener((ReactMarker.MarkerListener) dreamApplication);
        ReactLifecycleObserver lifecycleObserver = ReactHostFactory.createLifecycleObserver((ReactApplication) dreamApplication);
        // LifecycleRegistry.addObserver requires the main thread, so this method must be called on
        // it.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver((androidx.lifecycle.LifecycleObserver) lifecycleObserver);
        dreamApplication.setReactLifecycleObserver(lifecycleObserver);
    }

    private static final OkHttpClient createHttpClient(DreamApplication dreamApplication) {
        // All three timeouts are 60 seconds, cookies go through React Native's cookie jar
        // container, and DNS lookups use IPv4-first ordering.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar((CookieJar) new ReactCookieJarContainer())
                .dns((Dns) new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST));
        // Logging stays off unless the settings flag is present and true; a missing key counts as
        // false.
        if (dreamApplication.getSettings().getBoolean("is_user_logging_enabled_db", false)) {
            builder.addInterceptor((Interceptor) DebugLogger.createLoggingInterceptor(""));
        }
        if (dreamApplication.isNetworkInspectorEnabled()) {
            NetworkInspector.Companion companion = NetworkInspector.Companion;
            // Added as a network interceptor, so it sees each request as sent on the wire,
            // redirects and retries included, rather than only the call the app made.
            builder.addNetworkInterceptor(NetworkInspector.Companion.createInterceptor());
        }
        return builder.build();
    }
}
