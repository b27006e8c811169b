/*
 * Forwards an interstitial ad's full-screen shown and dismissed events to a mediation listener as
 * opened and closed, passing the adapter as the source each time.
 */
package o;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

final class InterstitialCallback extends FullScreenContentCallback {

    final AbstractAdViewAdapter adapter;
    final MediationInterstitialListener listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        listener.onAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        listener.onAdOpened(adapter);
    }

    public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        adapter = abstractAdViewAdapter;
        listener = mediationInterstitialListener;
    }
}
