package com.garmeza.react;

import android.os.Looper;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The JS side for tests: a React context whose instance hands out JS modules that record each call
 * native code makes on them ("RCTEventEmitter.receiveEvent [12, onTimerEnd, null]").
 */
public final class JsSide {
    public final List<String> calls = new ArrayList<>();
    public final List<Object[]> args = new ArrayList<>();
    public final ReactApplicationContext context =
            new ReactApplicationContext(RuntimeEnvironment.getApplication());

    public JsSide() {
        context.initializeWithInstance(proxy(CatalystInstance.class));
    }

    /** Makes this the app's current React context, the one its native screens send their events to. */
    public JsSide asTheAppsCurrentContext() throws ReflectiveOperationException {
        Field current = ReactInstanceManager.class.getDeclaredField("mCurrentReactContext");
        current.setAccessible(true);
        current.set(DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager(), context);
        return this;
    }

    /**
     * Starts the payment SDK as the program does: with the setting is_alralin_enabled on, JS's
     * performAction("initAlraLin") through the JSI module. The JSI module loads its native library
     * when first used, so the caller runs with {@code @Config(instrumentedPackages = "com.app.dream11.react")};
     * the SDK's holders are process-wide, so the caller resets them (o.AppHolder, o.AlraLinAnalytics).
     */
    public static void startThePaymentSdk() {
        DreamApplication.getInstance().getSettings().putBoolean("is_alralin_enabled", true);
        new D11ReactJSIModuleImpl(new JsSide().context).performAction("initAlraLin", new HashMap<>());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (self, method, params) -> answer(type, method, params));
    }

    private Object answer(Class<?> type, Method method, Object[] params) {
        Class<?> returned = method.getReturnType();
        if (method.getName().equals("getJSModule")) {
            return jsModule((Class<?>) params[0]);
        }
        if (returned == MessageQueueThread.class) {
            return MessageQueueThreadImpl.create(MessageQueueThreadSpec.mainThreadSpec(), e -> {
                throw new RuntimeException(e);
            });
        }
        if (returned == boolean.class) {
            return false;
        }
        return returned.isInterface() && !method.getName().equals("getNativeModule") ? proxy(returned) : null;
    }

    private Object jsModule(Class<?> module) {
        return Proxy.newProxyInstance(module.getClassLoader(), new Class<?>[]{module}, (self, method, params) -> {
            // As the bridge does with a JS module call's arguments: a type it can't carry throws.
            Arguments.fromJavaArgs(params == null ? new Object[0] : params);
            calls.add(module.getSimpleName() + "." + method.getName() + " " + Arrays.deepToString(params));
            args.add(params);
            return null;
        });
    }
}
