// Stand-in for the Amazon Pay SDK's authorization response (the SDK is not served): read from the
// extras of the result intent ("status", "authCode", "redirectUri"); without a status the user has
// not granted the link.
package com.amazon.apay.hardened.external.model;

import android.content.Intent;

public final class APayAuthResponse {
    public enum Status { GRANTED, DENIED }

    private final Status status;
    private final String authCode;
    private final String redirectUri;

    private APayAuthResponse(Status status, String authCode, String redirectUri) {
        this.status = status;
        this.authCode = authCode;
        this.redirectUri = redirectUri;
    }

    public static APayAuthResponse valueOf(Intent data) {
        String status = data == null ? null : data.getStringExtra("status");
        return new APayAuthResponse("GRANTED".equals(status) ? Status.GRANTED : Status.DENIED,
                data == null ? null : data.getStringExtra("authCode"),
                data == null ? null : data.getStringExtra("redirectUri"));
    }

    public Status valueOf() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
