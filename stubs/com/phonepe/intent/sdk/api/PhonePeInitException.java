package com.phonepe.intent.sdk.api;

/** Stand-in for the PhonePe Intent SDK: thrown when the SDK is used before PhonePe.init. */
public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
