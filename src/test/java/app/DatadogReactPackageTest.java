/*
 * Builds a React host through ReactHostImpl's factory and lists its autolinked packages with
 * PackageList. For each DatadogReactPackage, the test collects the names of the native modules it
 * creates and checks that it creates no view managers. The collected names must match the four
 * Datadog modules in exactly this order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

import o.ReactHostImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The autolinked packages of the React host register Datadog's four bridge modules. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class DatadogReactPackageTest {

    @Test
    public void theHostsPackagesRegisterDatadogsModulesAndNoViews() {
        ReactNativeHost host = ReactHostImpl.ReactHostFactory.create(RuntimeEnvironment.getApplication(),
                new ArrayList<>(), new ArrayList<>(), false, false);
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        List<String> names = new ArrayList<>();
        // If no DatadogReactPackage is in the list, names stays empty and the final assertion
        // fails.
        for (ReactPackage reactPackage : new PackageList(host).getPackages()) {
            if (reactPackage instanceof DatadogReactPackage) {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    names.add(module.getName());
                }
                assertTrue(reactPackage.createViewManagers(context).isEmpty());
            }
        }
        assertEquals(List.of("DdSdk", "DdLogs", "DdTrace", "DdRum"), names);
    }
}
