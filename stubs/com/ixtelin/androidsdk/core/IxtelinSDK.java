// Stand-in for the Ixtelin SDK (not served): an app event logged through it reaches the
// listeners registered for "app_events" on the main thread.
package com.ixtelin.androidsdk.core;

import com.ixtelin.androidsdk.core.models.BaseIxtelinEvent;

public final class IxtelinSDK {
    private IxtelinSDK() {
    }

    public static void logAppEvent(String eventName, Attributes attributes) {
        SDKController.getInstance().publish(new BaseIxtelinEvent("app_events", eventName, attributes.toJSON()));
    }

    public static void logAppEvent(String eventName) {
        logAppEvent(eventName, new Attributes());
    }
}
