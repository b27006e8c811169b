package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe Intent SDK: the availability answer. */
public interface CheckPhonePeAvailabilityCallback {
    void onResponse(boolean isAvailable, String responseCode);
}
