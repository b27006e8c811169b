package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.model.NewEvents;
import com.facebook.react.bridge.ReactMarkerConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import common.EventQueue;

/**
 * The manifest's application: its start, its foreground/background tracking and the React side's
 * logging.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamApplicationTest {

    private static DreamApplication app() {
        return (DreamApplication) RuntimeEnvironment.getApplication();
    }

    private static EventQueue queue() {
        return ServiceFactory.getInstance().eventServicesManager.get().getEventQueue();
    }

    private static NewEvents awaitEvent(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<NewEvents> events = queue().getQueued();
            for (NewEvents event : events) {
                if (event.getEventName().equals(name)) return event;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no event " + name + " in " + queue().getQueued());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startBuildsTheServicesAndStartsTheSession() {
        DreamApplication app = app();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, DreamApplication.getInstance());
        assertNotNull(app.getServiceContainer());
        assertTrue(app.isSessionStarted());
        assertTrue(app.getSessionSubject().blockingFirst());
        assertNotNull(app.getOrCreateResolver().getSessionId());
        assertTrue(app.getSettings().contains("should_enable_certificate_transparency"));
        assertFalse(app.isCertificateTransparencyEnabled());
        // The async-prefs flag follows the server config, which has not set it.
        assertFalse(app.getSharedPreferences("Dream11_RN_NodeModules_Pref", Context.MODE_PRIVATE)
                .getBoolean("is_async_shared_pref_enabled", true));
    }

    /** ProcessUtils keeps the process name it first read; a test that changes it starts over. */
    private static void forgetProcessName() throws ReflectiveOperationException {
        Field name = ProcessUtils.class.getDeclaredField("currentProcessFullNameInternal");
        name.setAccessible(true);
        name.set(null, null);
    }

    @Test
    public void thePushProcessStopsBeforeTheServices() throws ReflectiveOperationException {
        String mainProcess = app().getPackageName();
        forgetProcessName();
        ShadowApplication.setProcessName(mainProcess + ":D11PushProcess");
        try {
            DreamApplication pushApp = new DreamApplication();
            pushApp.attachBaseContext(app().getBaseContext());

            pushApp.onCreate();

            assertSame(pushApp, DreamApplication.getInstance());
            assertNull(pushApp.getServiceContainer());
        } finally {
            forgetProcessName();
            ShadowApplication.setProcessName(mainProcess);
        }
    }

    @Test
    public void leavingAndReturningToTheForegroundSendsExitAndLaunch() throws InterruptedException {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ServiceFactory.getInstance().accessor().customView().getInterfaceManager().getState().isReady());
        assertTrue(app().getSettings().contains("impression_session"));

        controller.pause().stop();
        NewEvents exit = awaitEvent("AppExited");
        assertEquals("android", exit.getPropertiesMap().get("source"));
        assertFalse(app().hasStartedActivities());

        controller.start();
        awaitEvent("AppLaunched");
        assertTrue(app().hasStartedActivities());
    }

    @Test
    public void javaScriptEventsAndTheBundleEndAreRecorded() throws InterruptedException {
        DreamApplication app = app();
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("screen", "home");

        app.trackEvent("", attributes);
        NewEvents event = awaitEvent("ComponentLoaded");
        assertEquals("home", event.getPropertiesMap().get("screen"));

        assertFalse(app.isSettingsInitialized());
        app.logMarker(ReactMarkerConstants.RUN_JS_BUNDLE_END, null, 0);
        await(app::isSettingsInitialized);
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(item -> item.msg.startsWith("LOADTIME_BUNDLE_END ")));
    }
}
