// Stand-in for com.android.billingclient.api.BillingClientStateListener of the Google Play
// Billing Library 6. Written from scratch; the stand-in calls it on the main thread.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
