/*
 * Checks that building native modules through PackageProvider yields a Dream11ReactBridge, and
 * that the bridge keeps the context it was built for in a static reference. The test gives
 * PackageProvider one module class and an empty second list. It creates modules for a fresh
 * ReactApplicationContext. It then reads that context back through the bridge's static getter,
 * with no instance needed.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Collections;
import java.util.List;

import o.PackageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bridge the React host builds for a context is where native code finds that context. */
@RunWith(RobolectricTestRunner.class)
public class Dream11ReactBridgeTest {

    @Test
    public void theHostsBridgeHandsOnTheContextItWasBuiltFor() {
        List<Class<? extends ReactContextBaseJavaModule>> modules =
                Collections.singletonList(Dream11ReactBridge.class);
        PackageProvider provider = new PackageProvider(modules, Collections.emptyList());
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

        // The class list has a single entry, so the first built module is expected to be the
        // bridge.
        List<NativeModule> built = provider.createNativeModules(context);

        assertEquals("Dream11ReactBridge", built.get(0).getName());
        assertSame(context, Dream11ReactBridge.getReactContextReference().get());
    }
}
