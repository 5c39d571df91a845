// Stand-in for Play Billing's product details (see BillingClient in this folder).
package com.android.billingclient.api;

public class SkuDetails {

    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
