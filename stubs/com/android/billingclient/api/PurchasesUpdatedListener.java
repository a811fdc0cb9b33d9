// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener of the Google Play Billing
// Library 6. Written from scratch; the stand-in calls it on the main thread.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /** purchases may be null. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
