// Stand-in for the Google Mobile Ads SDK's reward (the SDK is not served): the amount and type
// o.FacebookReward reports.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
