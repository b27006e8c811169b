package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi GetApps' install referrer client (com.miui.referrer:homereferrer,
 * not served), with the two callbacks AppsFlyer's listener implements. AppsFlyer's start needs the type to load
 * its GetApps referrer reader on this JVM; the client itself stays absent, so AppsFlyer's own check finds no
 * GetApps client and skips that referrer, as in an app built without that library.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
