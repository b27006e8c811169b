/*
 * Exposes attribution and analytics operations to React Native JavaScript as promise-based and
 * fire-and-forget bridge methods. UTM getters resolve with values from the application's stored
 * preferences, either one at a time or packed into a map. Event and screen calls take a list of
 * service keys from JS, map each one through getEventTracker to an EventTracker, and forward to
 * the shared tracker manager from AnalyticsComponent. The constructor keeps the latest React
 * context in a static weak reference reachable through Companion.
 */
package com.app.dream11.react;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import com.garmeza.react.bridge.D11ReactNativeAttributionModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import shared.AnalyticsClient;
import shared.AnalyticsComponent;
import shared.AnalyticsEvents;
import shared.EventStream;
import shared.ReadableMapConverter;
import shared.TrackerManager;
import shared.TrackerRegistry;
import shared.ValueListener;

public final class D11ReactNativeAttributionModuleImpl extends D11ReactNativeAttributionModule {
    /**
     * Shared by all instances: each new module overwrites it, and the weak reference does not keep
     * the context alive.
     */
    public static WeakReference<ReactApplicationContext> reactApplication;
    public static final String TAG = "ATTRIBUTION ";
    public static final String name = "Dream11ReactAttributionBridge";
    public static final Companion Companion = new Companion((byte) 0);

    public D11ReactNativeAttributionModuleImpl(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
        Companion.setReactApplication(new WeakReference<>(reactApplicationContext));
        Companion.getReactApplication().get();
    }

    @Override
    @ReactMethod
    public void utmSource(Promise promise) {
        // Each UTM getter resolves its promise directly from stored preferences, so JS gets
        // whatever value was last saved, with no network or tracker call.
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmSource());
    }

    @Override
    @ReactMethod
    public void utmCampaign(Promise promise) {
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmCampaign());
    }

    @Override
    @ReactMethod
    public void utmContent(Promise promise) {
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmContent());
    }

    @Override
    @ReactMethod
    public void utmTerm(Promise promise) {
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmTerm());
    }

    @Override
    @ReactMethod
    public void utmMedium(Promise promise) {
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmMedium());
    }

    @Override
    @ReactMethod
    public void utmRetarget(Promise promise) {
        // Resolves with the stored UTM campaign, the same value utmCampaign returns.
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmCampaign());
    }

    @Override
    @ReactMethod
    public void utmRetargetContent(Promise promise) {
        // Resolves with the stored UTM content, the same value utmContent returns.
        promise.resolve(DreamApplication.getInstance().getStorage().getPreferences().getUtmContent());
    }

    @Override
    @ReactMethod
    public void trackEvent(String eventName, ReadableMap readableMap, ReadableArray readableArray) {
        // Without explicit services the event goes through the default analytics path.
        if (readableArray == null || readableArray.size() <= 0) {
            AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
            // The converted properties map goes to AnalyticsEvents.trackEvent with the shared
            // analytics client, and no tracker is chosen on this path.
            AnalyticsEvents.trackEvent((AnalyticsClient) AnalyticsComponent.Companion.getInstance().getAnalytics(),
                    eventName, (Map) ReadableMapConverter.toMap(readableMap), null, 4);
            return;
        }
        // toArrayList turns the JS array into Java objects, and each element becomes a service key
        // through toString.
        Iterator it = readableArray.toArrayList().iterator();
        while (it.hasNext()) {
            Object service = it.next();
            if (service != null) {
                AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
                TrackerManager trackerManager = AnalyticsComponent.Companion.getInstance().getAnalytics()
                        .getTrackerManager();
                // Keys are matched case-sensitively, so an unknown key such as "Firebase" resolves
                // to AppsFlyer.
                EventTracker eventTracker = getEventTracker(service.toString());
                // A fresh event for each service keeps properties added for one tracker out of the
                // next one's event.
                NewEvents events = new NewEvents(eventName);
                Iterator<Map.Entry<String, Object>> entryIterator = readableMap.getEntryIterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = entryIterator.next();
                    // Every value is stringified, so numbers and booleans reach the tracker as
                    // text. Null values are skipped.
                    if (entry.getValue() != null) {
                        events.addProperty((String) entry.getKey(), (Serializable) entry.getValue().toString());
                    }
                }
                TrackerRegistry registry = TrackerRegistry.INSTANCE;
                trackerManager.track(eventTracker, events);
            }
        }
    }

    @Override
    @ReactMethod
    public void performSetup() {
        AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
        // Delegates straight to the tracker manager's setup, with no selection of individual
        // services.
        AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager().setup();
    }

    @Override
    @ReactMethod
    public void performLogoutOn(ReadableArray readableArray) {
        AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
        AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager().logout();
    }

    @Override
    @ReactMethod
    public void appsFlyereferralLink(Promise promise) {
        // The referral code saved in device preferences is the input for the referral link
        // request.
        String rate = ServiceFactory.getInstance().device.get().getStorage().getPreferences().getString("referral_code", "");
        final EventStream referralLinkStream = ServiceFactory.getInstance().eventServicesManager.get()
                .createReferralLink(rate);
        if (referralLinkStream != null) {
            // The promise is resolved with the link the stream emits or rejected with the error it
            // emits.
            referralLinkStream.subscribe((ValueListener<String>) link -> promise.resolve(link),
                    (ValueListener<Throwable>) error -> promise.reject(error));
        } else {
            // A null stream would otherwise leave the JS promise pending with nothing to settle
            // it, so it is rejected right away.
            promise.reject(new IllegalStateException("Referral link could not be created"));
        }
    }

    @Override
    @ReactMethod
    public void logScreenName(String screenName, ReadableArray readableArray) {
        Iterator it;
        // Unlike trackEvent, an empty list logs nothing, because there is no default-service
        // fallback for screens.
        if (readableArray.size() > 0) {
            it = readableArray.toArrayList().iterator();
            while (it.hasNext()) {
                Object service = it.next();
                if (service != null) {
                    AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
                    // Each non-null key is mapped through getEventTracker, so an unknown key logs
                    // the screen to AppsFlyer.
                    AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager().logScreen(getEventTracker(service.toString()), screenName);
                }
            }
        }
    }

    @Override
    @ReactMethod
    public void getUTMParamsdictionaryValue(Promise promise) {
        // Builds a five-key map of the stored UTM values, which a JS caller reads as a plain
        // object keyed by the utm_ names.
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("utm_source", DreamApplication.getInstance().getStorage().getPreferences().getUtmSource());
        writableNativeMap.putString("utm_campaign", DreamApplication.getInstance().getStorage().getPreferences().getUtmCampaign());
        writableNativeMap.putString("utm_content", DreamApplication.getInstance().getStorage().getPreferences().getUtmContent());
        writableNativeMap.putString("utm_term", DreamApplication.getInstance().getStorage().getPreferences().getUtmTerm());
        writableNativeMap.putString("utm_medium", DreamApplication.getInstance().getStorage().getPreferences().getUtmMedium());
        promise.resolve(writableNativeMap);
    }

    @Override
    @ReactMethod
    public void getUTMParamsdictionaryValueForLogin(Promise promise) {
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        // The login variant reports the stored campaign and content under retarget keys, matching
        // what utmRetarget and utmRetargetContent return.
        writableNativeMap.putString("utm_retarget", DreamApplication.getInstance().getStorage().getPreferences().getUtmCampaign());
        writableNativeMap.putString("utm_retarget_content", DreamApplication.getInstance().getStorage().getPreferences().getUtmContent());
        promise.resolve(writableNativeMap);
    }

    @Override
    @ReactMethod
    public void getAppsFlyerUID(Promise promise) {
        AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
        // Resolves with the AppsFlyer UID held by the tracker manager at call time.
        promise.resolve(AnalyticsComponent.Companion.getInstance().getAnalytics().getTrackerManager().getAppsFlyerUid());
    }

    @Override
    @ReactMethod
    public void uniqueDeviceID(Promise promise) {
        AnalyticsComponent.Companion analyticsCompanion = AnalyticsComponent.Companion;
        promise.resolve(AnalyticsComponent.Companion.getInstance().getAnalytics().getUniqueDeviceId());
    }

    // Maps a service key sent from JS to its tracker; unknown keys fall back to AppsFlyer.
    public final EventTracker getEventTracker(String service) {
        EventTracker eventTracker = EventTracker.APPSFLYER;
        if (service != null) {
            // Each case checks the string's hash first and then confirms with equals, so a
            // different key that happens to share a hash keeps the AppsFlyer default. A null key
            // never reaches the switch.
            switch (service.hashCode()) {
                case -1892076242:
                    if (service.equals("appsflyer")) {
                        eventTracker = EventTracker.APPSFLYER;
                        break;
                    }
                    break;
                case -680792772:
                    if (service.equals("clevertap")) {
                        eventTracker = EventTracker.CLEVERTAP;
                        break;
                    }
                    break;
                case -563351033:
                    if (service.equals("firebase")) {
                        eventTracker = EventTracker.FIREBASE;
                        break;
                    }
                    break;
                case -2050618703:
                    if (service.equals("ixtelin")) {
                        eventTracker = EventTracker.IXTELIN;
                        break;
                    }
                    break;
                case 1438790242:
                    if (service.equals("d11Analytics")) {
                        eventTracker = EventTracker.IN_HOUSE;
                        break;
                    }
                    break;
                case 1443200338:
                    if (service.equals("datadog")) {
                        eventTracker = EventTracker.DATADOG;
                        break;
                    }
                    break;
                case 1911397145:
                    if (service.equals("crashlytics")) {
                        eventTracker = EventTracker.FIREBASE_CRASHLYTICS;
                        break;
                    }
                    break;
            }
        }
        return eventTracker;
    }

    @Override
    public String getName() {
        // React Native registers the module under this name, so JS reaches it as
        // NativeModules.D11AttributionModule.
        return "D11AttributionModule";
    }

    /**
     * Holds the static accessors for reactApplication and is reached through the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public final WeakReference<ReactApplicationContext> getReactApplication() {
            return D11ReactNativeAttributionModuleImpl.reactApplication;
        }

        public final void setReactApplication(WeakReference<ReactApplicationContext> weakReference) {
            D11ReactNativeAttributionModuleImpl.reactApplication = weakReference;
        }

        /**
         * Only the static field's initializer calls this, and the byte argument is ignored.
         */
        public Companion(byte b) {
            this();
        }
    }
}
