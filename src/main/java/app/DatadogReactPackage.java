/*
 * Registers native modules with React Native. It contributes no view managers, and each call to
 * createNativeModules builds fresh DdSdk, DdLogs, DdTrace and DdRum instances bound to the given
 * application context.
 */
package app;

import com.datadog.reactnative.DdLogs;
import com.datadog.reactnative.DdRum;
import com.datadog.reactnative.DdSdk;
import com.datadog.reactnative.DdTrace;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DatadogReactPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        RuntimeChecks.checkParameterNotNull(reactContext, "reactContext");
        return CollectionsKt.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        RuntimeChecks.checkParameterNotNull(reactContext, "reactContext");
        // A new list of four modules is built on every call, in this order, and nothing is cached
        // between calls.
        return CollectionsKt.listOf(new ReactContextBaseJavaModule[]{new DdSdk(reactContext), new DdLogs(reactContext), new DdTrace(reactContext), new DdRum(reactContext)});
    }
}
