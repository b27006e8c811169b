// Stand-in for the Google Mobile Ads SDK's error (the SDK is not served): its code, message and
// domain, as o.AudienceNetworkInitializer builds one for a failed Audience Network start.
package com.google.android.gms.ads;

public final class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
