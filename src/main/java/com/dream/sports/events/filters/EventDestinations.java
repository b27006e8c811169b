package com.dream.sports.events.filters;

/** The places an event can be delivered to; IN_HOUSE is the app's own events server. */
public enum EventDestinations {
    IN_HOUSE,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    APPSFLYER,
    APPTIMIZE,
    IXTELIN,
    DATADOG
}
