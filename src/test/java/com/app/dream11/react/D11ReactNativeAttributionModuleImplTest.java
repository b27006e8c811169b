package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import common.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.Experimental;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.AnalyticsComponent;
import shared.TrackerManager;

/**
 * The attribution module as JS calls it: the install's stored UTM values come back under JS's
 * keys, and an event JS tracks reaches the backend each service key names.
 */
@RunWith(RobolectricTestRunner.class)
public class D11ReactNativeAttributionModuleImplTest {

    private final D11ReactNativeAttributionModuleImpl module =
            new D11ReactNativeAttributionModuleImpl(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    @Test
    public void utmParamsComeFromTheStoredSettings() {
        Settings settings = DreamApplication.getInstance().getStorage().getPreferences();
        settings.putString("utm_source", "partner");
        settings.putString("utm_campaign", "spring");
        settings.putString("utm_medium", "banner");

        Object[] answer = new Object[1];
        module.getUTMParamsdictionaryValue(new PromiseImpl(args -> answer[0] = args[0], args -> answer[0] = args));

        ReadableMap utm = (ReadableMap) answer[0];
        assertEquals("partner", utm.getString("utm_source"));
        assertEquals("spring", utm.getString("utm_campaign"));
        assertEquals("banner", utm.getString("utm_medium"));
        assertEquals(null, utm.getString("utm_term"));
    }

    /** JS's unique device id is the device's own id, the one the app reports its device under, not one made anew at each start. */
    @Test
    public void theUniqueDeviceIdIsTheDevicesId() {
        Object[] answer = new Object[1];
        module.uniqueDeviceID(new PromiseImpl(args -> answer[0] = args[0], args -> answer[0] = args));

        assertEquals(DreamApplication.getInstance().getDeviceInfo().getDeviceId(), answer[0]);
    }

    /** Registers a backend under each tracker that notes each event and screen it gets (on any thread), as "TRACKER:...". */
    static List<String> recordOn(EventTracker... trackers) {
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        TrackerManager manager = AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager();
        for (EventTracker tracker : trackers) {
            manager.register(tracker, new TrackerManager.Tracker() {
                @Override
                public void track(NewEvents event) {
                    received.add(tracker + ":" + event.getEventName() + event.getPropertiesMap());
                }

                @Override
                public void logScreen(String screenName) {
                    received.add(tracker + ":" + screenName);
                }

                @Override
                public void setup() {
                }

                @Override
                public void logout() {
                }

                @Override
                public String getUid() {
                    return null;
                }
            });
        }
        return received;
    }

    @Test
    public void trackedEventReachesTheBackendEachServiceNames() {
        List<String> received = recordOn(EventTracker.IN_HOUSE, EventTracker.CLEVERTAP, EventTracker.APPSFLYER);

        module.trackEvent("deposit_done", JavaOnlyMap.of("amount", 50), JavaOnlyArray.of("clevertap", "d11Analytics", "unknown"));

        assertEquals(List.of("CLEVERTAP:deposit_done{amount=50.0}", "IN_HOUSE:deposit_done{amount=50.0}",
                "APPSFLYER:deposit_done{amount=50.0}"), received);
    }

    /** A property JS sends as null is left out; the event still reaches the backend the service names. */
    @Test
    public void trackedEventWithANullPropertyStillReachesTheBackend() {
        List<String> received = recordOn(EventTracker.CLEVERTAP);

        module.trackEvent("deposit_done", JavaOnlyMap.of("amount", 50, "coupon", null), JavaOnlyArray.of("clevertap"));

        assertEquals(List.of("CLEVERTAP:deposit_done{amount=50.0}"), received);
    }

    /** JS's first AppsFlyer event sets up the AppsFlyer tracker: its start runs through, so it has a launch time and an id. */
    @Test
    public void appsFlyerEventStartsTheTracker() {
        module.trackEvent("deposit_done", JavaOnlyMap.of("amount", 50), JavaOnlyArray.of("appsflyer"));

        Experimental appsFlyer = ServiceFactory.getInstance().accessor().eventServicesManager().getAppsFlyer();
        assertNotEquals(0L, appsFlyer.getValue(AppConstants.EventKeys.START_TIME));
        assertFalse(appsFlyer.getAppsFlyerId().isEmpty());
    }

    /** A screen JS logs reaches each named backend; "ixtelin" is Ixtelin's key, not AppsFlyer's. */
    @Test
    public void loggedScreenReachesEachNamedBackend() {
        List<String> received = recordOn(EventTracker.IXTELIN, EventTracker.FIREBASE, EventTracker.APPSFLYER);

        module.logScreenName("MatchCenter", JavaOnlyArray.of("ixtelin", "firebase"));

        assertEquals(List.of("IXTELIN:MatchCenter", "FIREBASE:MatchCenter"), received);
    }
}
