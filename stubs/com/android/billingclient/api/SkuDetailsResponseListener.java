// Stand-in for Play Billing's SkuDetailsResponseListener (see BillingClient in this folder).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
