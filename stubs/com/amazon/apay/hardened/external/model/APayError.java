// Stand-in for the Amazon Pay SDK's error (the SDK is not served): the result intent's "error"
// extra names its type.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayError {
    public enum ErrorType { AUTH_ERROR, PAYMENT_ERROR, APAY_ERROR }

    public final ErrorType a;

    private APayError(ErrorType type) {
        this.a = type;
    }

    public static APayError fromIntent(Intent data) {
        String type = data == null ? null : data.getStringExtra("error");
        return type == null ? null : new APayError(ErrorType.valueOf(type));
    }
}
