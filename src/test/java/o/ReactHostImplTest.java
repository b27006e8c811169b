/*
 * Checks how ReactHostImpl builds its React Native host. The instance manager's package list ends
 * with the app's PackageProvider, then CodePush. The provider creates the modules and view
 * managers from the class lists it is given. A second test uses the running application's host and
 * builds React's NativeModuleRegistry from every package, then finds modules by name and by class.
 * A third drives CodePushNativeModule.downloadUpdate against a local HTTP server and pumps the
 * Robolectric main looper until the promise settles.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.evnora.EvnoRaModule;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.ixtelin.reactnativesdk.plugins.rtm.RNIxtelinRTMModule;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.CodePushNativeModule;
import com.pluggerreactnative.PluggerReactNativeModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.zensavel.ZensaVelModule;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The React host hands its instance manager the autolinked packages, the app's own and CodePush. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class ReactHostImplTest {

    @Test
    public void theInstanceManagerGetsTheAppsModulesAndViewManagers() {
        Application app = RuntimeEnvironment.getApplication();
        // The host receives classes rather than instances, so names can be checked only after
        // React creates the modules and managers with a context.
        List<Class<? extends ReactContextBaseJavaModule>> modules = new ArrayList<>();
        modules.add(D11ReactStorageJSIModuleImpl.class);
        List<Class<? extends ViewManager<?, ?>>> managers = new ArrayList<>();
        managers.add(CountDownTimerManager.class);
        managers.add(DreamListManager.class);

        ReactInstanceManager instanceManager =
                new ReactHostImpl(app, modules, managers, false, false).getReactNativeHost().getReactInstanceManager();

        List<ReactPackage> packages = instanceManager.getPackages();
        // The test indexes from the end of the list, so it finds the provider (second to last) and
        // CodePush (last) however many autolinked packages come first.
        assertTrue(packages.get(packages.size() - 2) instanceof PackageProvider);
        assertTrue(packages.get(packages.size() - 1) instanceof CodePush);
        ReactApplicationContext context = new ReactApplicationContext(app);
        // createNativeModules with a fresh ReactApplicationContext builds the listed module class,
        // whose JS-facing name is D11StorageJSIModule.
        List<NativeModule> own = packages.get(packages.size() - 2).createNativeModules(context);
        assertEquals("D11StorageJSIModule", own.get(0).getName());
        List<String> names = new ArrayList<>();
        // getOrCreateViewManagers gathers managers from every package, so the app's two managers
        // sit beside React's own RCTText.
        for (ViewManager manager : instanceManager.getOrCreateViewManagers(context)) {
            names.add(manager.getName());
        }
        assertTrue(names.contains("CountDownTimerText"));
        assertTrue(names.contains("RNDDreamList"));
        assertTrue(names.contains("RCTText"));
        // With nothing downloaded, CodePush reports the bundle packed in the app's assets.
        assertEquals("assets://index.android.bundle", CodePush.getJSBundleFile());
    }

    /**
     * JS reaches the linked libraries' modules and the app's own (the initializer's lists): the app's host
     * hands them to React's module registry and its view managers to React, and native code finds the
     * app's JSI module there by its class.
     */
    @Test
    public void theAppsHostRegistersTheLinkedLibrariesModules() {
        // Uses the application's singleton host rather than one built here, so the checks cover
        // the lists the app itself passes in.
        ReactInstanceManager instanceManager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Each package is processed in the instance manager's order and then built into one
        // registry, the same packages React would register.
        NativeModuleRegistryBuilder builder = new NativeModuleRegistryBuilder(context, instanceManager);
        for (ReactPackage reactPackage : instanceManager.getPackages()) {
            builder.processPackage(reactPackage);
        }
        NativeModuleRegistry registry = builder.build();
        for (String module : List.of("Dream11ReactBridge", "D11AttributionModule", "D11JSIModule", "D11MqttModule",
                "D11StorageJSIModule", "D11ReactNativeEventModule", "D11ReactNativeNavigationModule",
                "RNCAsyncStorage", "RNCNetInfo", "ReactNativeSmsUserConsent", "DdSdk")) {
            // The module name is the assertion message, so a failure names the missing module.
            assertTrue(module, registry.hasModule(module));
        }
        List<String> views = new ArrayList<>();
        for (ViewManager manager : instanceManager.getOrCreateViewManagers(context)) {
            views.add(manager.getName());
        }
        // The found names are the assertion message, so a failure shows what was actually
        // registered.
        assertTrue(views.toString(), views.containsAll(List.of("NativeShimmerView", "NewNativeShimmerView", "CountDownTimerText",
                "PerformanceTrackerView", "AlnerenVideoWrapperView", "NativeFragmentView", "NativeChatWindowView",
                "RNDDreamList", "RNDDreamListCell", "RNDDreamListConditional", "Dream11PagerAnimation")));

        // Library modules are looked up through their own NAME constants, so the check follows
        // whatever name each module declares.
        assertTrue(registry.hasModule(PluggerReactNativeModule.NAME));
        assertTrue(registry.hasModule(ZensaVelModule.NAME));
        assertTrue(registry.hasModule(EvnoRaModule.NAME));
        assertTrue(registry.hasModule(RNIxtelinRTMModule.NAME));
        assertTrue(registry.hasModule(RNGestureHandlerModule.MODULE_NAME));
        // Native code finds the JSI module by class, so the registry must also answer a lookup by
        // its implementation class.
        assertTrue(registry.hasModule(D11ReactJSIModuleImpl.class));
    }

    /**
     * JS's CodePush downloads an update through the host's CodePush module, which stamps it with the
     * build time it finds by name among the app's strings.
     */
    @Test
    public void theHostsCodePushModuleDownloadsAnUpdate() throws Exception {
        byte[] bundle = "var update = 1;".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the download URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update", exchange -> {
            // The length is sent up front, so the client reads exactly the bundle bytes.
            exchange.sendResponseHeaders(200, bundle.length);
            exchange.getResponseBody().write(bundle);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Empty module and manager lists; only the last constructor flag differs from the
            // first test's host.
            List<ReactPackage> packages = new ReactHostImpl(app, new ArrayList<>(), new ArrayList<>(), false, true)
                    .getReactNativeHost().getReactInstanceManager().getPackages();
            // CodePush is last in the package list, and its first native module is cast to
            // CodePushNativeModule.
            CodePushNativeModule module = (CodePushNativeModule) packages.get(packages.size() - 1)
                    .createNativeModules(new ReactApplicationContext(app)).get(0);
            // Synchronized because the promise may settle on a worker thread while the loop below
            // reads the list.
            List<Object> answers = Collections.synchronizedList(new ArrayList<>());
            // The update map carries a packageHash and a downloadUrl pointing at the /update
            // context registered above.
            JavaOnlyMap update = JavaOnlyMap.of("packageHash", "h1",
                    "downloadUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/update");

            // Each promise side records only which side fired, so the test checks the outcome, not
            // the payload.
            module.downloadUpdate(update, false, new PromiseImpl(args -> answers.add("resolved"), args -> answers.add("rejected")));

            // The download finishes off the main thread and posts back to it; idling Robolectric's
            // main looper runs those posts, for up to 60 seconds.
            for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && answers.isEmpty(); ) {
                shadowOf(getMainLooper()).idle();
            }
            // Exactly one resolve and no reject.
            assertEquals(Collections.singletonList("resolved"), answers);
        } finally {
            // Stops the server even when an assertion fails, freeing the port.
            server.stop(0);
        }
    }
}
