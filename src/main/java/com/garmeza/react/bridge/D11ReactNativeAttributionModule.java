/*
 * Declares the attribution calls JS can make, and a concrete subclass supplies every body.
 * @ReactMethod exposes each one to JS. Methods taking a Promise hand JS a promise the subclass
 * must resolve or reject, and the others return nothing to JS.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

/**
 * The methods JS calls on the attribution module: the stored UTM values, the referral link and the
 * analytics trackers.
 */
public abstract class D11ReactNativeAttributionModule extends ReactContextBaseJavaModule {

    /**
     * The context goes to the base class, which keeps it for getReactApplicationContext().
     */
    public D11ReactNativeAttributionModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public abstract void utmSource(Promise promise);

    @ReactMethod
    public abstract void utmCampaign(Promise promise);

    @ReactMethod
    public abstract void utmContent(Promise promise);

    @ReactMethod
    public abstract void utmTerm(Promise promise);

    @ReactMethod
    public abstract void utmMedium(Promise promise);

    @ReactMethod
    public abstract void utmRetarget(Promise promise);

    @ReactMethod
    public abstract void utmRetargetContent(Promise promise);

    /**
     * The arguments arrive as JS passed them, with the map and array wrapped as React Native's
     * readable types for the subclass to read.
     */
    @ReactMethod
    public abstract void trackEvent(String eventName, ReadableMap properties, ReadableArray services);

    @ReactMethod
    public abstract void performSetup();

    @ReactMethod
    public abstract void performLogoutOn(ReadableArray services);

    @ReactMethod
    public abstract void appsFlyereferralLink(Promise promise);

    /**
     * Like trackEvent, it takes a services array from JS along with its one value.
     */
    @ReactMethod
    public abstract void logScreenName(String screenName, ReadableArray services);

    @ReactMethod
    public abstract void getUTMParamsdictionaryValue(Promise promise);

    @ReactMethod
    public abstract void getUTMParamsdictionaryValueForLogin(Promise promise);

    @ReactMethod
    public abstract void getAppsFlyerUID(Promise promise);

    @ReactMethod
    public abstract void uniqueDeviceID(Promise promise);
}
