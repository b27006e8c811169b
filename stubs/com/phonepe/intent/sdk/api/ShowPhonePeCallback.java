package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe Intent SDK: whether a UPI account is registered in the PhonePe app. */
public interface ShowPhonePeCallback {
    void onResponse(boolean isUPIRegistered);
}
