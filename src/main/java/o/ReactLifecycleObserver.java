package o;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Follows the whole process (ProcessLifecycleOwner): when the app comes to the foreground or goes
 * to the background, the running React context hears it as a device event.
 */
public final class ReactLifecycleObserver implements DefaultLifecycleObserver {
    public static final String EVENT = "appLifecycleChange";

    private final ReactApplication application;

    public ReactLifecycleObserver(ReactApplication application) {
        this.application = application;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        emit("foreground");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        emit("background");
    }

    private void emit(String state) {
        ReactContext context = application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null && context.hasActiveReactInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT, state);
        }
    }
}
