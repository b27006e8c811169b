/*
 * Calls the navigation module through the bridge's own path. A registry is built from the app
 * host's React packages, the module is wrapped in a JavaModuleWrapper, and startFlow's index is
 * found by reading each method descriptor's private name, then invoked with bridge-native
 * arguments. The context needs a resumed activity first, because the started intent is read back
 * from that activity's shadow.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.WebViewerActivity;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** JS's navigation module, as the app's React host registers it and the bridge calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11ReactNativeNavigationModuleImplTest {

    /** JS's startFlow("WEBVIEW", {url}) on the host's navigation module opens the web page with the url. */
    @Test
    public void jsStartFlowOnTheHostsNavigationModuleOpensTheFlowsScreen() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        // onHostResume makes `current` the context's current activity, where the test later looks
        // for the started intent.
        context.onHostResume(current);
        ReactInstanceManager host = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(context, host);
        // Every host package is processed, so the lookup by name finds the module as the app host
        // registers it.
        for (ReactPackage reactPackage : host.getPackages()) builder.processPackage(reactPackage);
        JavaModuleWrapper module = new JavaModuleWrapper(null, new ModuleHolder(builder.build().getModule("D11ReactNativeNavigationModule")));
        // MethodDescriptor keeps its name in a private field, so reflection reads it to locate
        // startFlow.
        Field name = JavaModuleWrapper.MethodDescriptor.class.getDeclaredField("name");
        name.setAccessible(true);
        // Linear search over the descriptors; if none is named startFlow, get() throws once the
        // index passes the list's end.
        int startFlow = 0;
        while (!name.get(module.getMethodDescriptors().get(startFlow)).equals("startFlow")) startFlow++;
        WritableNativeMap props = new WritableNativeMap();
        props.putString("url", "http://127.0.0.1/help/");
        // Arguments follow startFlow's parameter order: flow name first, then the props map
        // holding the url.
        WritableNativeArray args = new WritableNativeArray();
        args.pushString("WEBVIEW");
        args.pushMap(props);

        module.invoke(startFlow, args);

        // The shadow records intents the activity started, so the first one is the intent
        // startFlow produced.
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/help/", started.getStringExtra("url"));
    }
}
