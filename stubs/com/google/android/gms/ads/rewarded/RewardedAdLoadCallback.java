// Stand-in for Google Mobile Ads' rewarded-ad load callback (not served here); see RewardedAd.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
