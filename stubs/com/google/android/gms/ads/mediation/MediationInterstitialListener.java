// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (the SDK is not served):
// the opened and closed events o.InterstitialCallback sends, each naming the adapter.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
