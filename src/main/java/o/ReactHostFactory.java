package o;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.microsoft.codepush.react.CodePush;

import java.util.List;

/**
 * Builds the app's React host (ReactHostImpl) and the observer that follows the process lifecycle
 * for it.
 */
public final class ReactHostFactory {
    private ReactHostFactory() {
    }

    /**
     * The app version is the one CodePush matches its updates against; the host is built with the
     * app's modules and view managers. The flags come in o.ReactLauncher.createHost's order.
     */
    public static ReactApplication createHost(Application application,
            List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
            List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, String appVersion,
            boolean useDeveloperSupport, boolean useCodePush) {
        CodePush.overrideAppVersion(appVersion);
        return new ReactHostImpl(application, nativeModules, nativeViewManagers, useDeveloperSupport, useCodePush);
    }

    public static ReactLifecycleObserver createLifecycleObserver(ReactApplication application) {
        return new ReactLifecycleObserver(application);
    }
}
