// Stand-in for the Google Mobile Ads SDK's mediation adapter (the SDK is not served): the source
// o.InterstitialCallback names; no caller reads a member of it.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
