package com.app.dream11.integration;

/** The analytics backends an event can be routed to. */
public enum EventTracker {
    IN_HOUSE,
    CLEVERTAP,
    FIREBASE,
    FIREBASE_CRASHLYTICS,
    APPSFLYER,
    IXTELIN,
    DATADOG
}
