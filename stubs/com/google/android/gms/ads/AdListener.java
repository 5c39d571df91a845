// Stand-in for Google Mobile Ads' listener (not served here); see InterstitialAd in this folder.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
