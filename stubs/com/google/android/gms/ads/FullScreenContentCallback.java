// Stand-in for the Google Mobile Ads SDK's full-screen ad callback (the SDK is not served): the
// shown and dismissed events o.InterstitialCallback relays; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
