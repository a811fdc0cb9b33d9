// The stand-in's BillingClient (package-private, not Billing Library API). Written from scratch:
// answers from the StandInBilling catalogue and purchase records, calls listeners on the main
// looper, and takes no payment (launchBillingFlow answers BILLING_UNAVAILABLE).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

final class StandInBillingClient extends BillingClient {

    private static final int NEW = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private static final String NOT_CONNECTED = "The billing client is not connected";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int state = NEW;

    StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Setup here always succeeds on a later main-looper turn, and onBillingServiceDisconnected is
     * never called, whereas the library calls it when the link to the Google Play service drops.
     */
    @Override
    public synchronized void startConnection(BillingClientStateListener listener) {
        if (state == CONNECTED) {
            post(() -> listener.onBillingSetupFinished(
                    BillingResult.of(BillingResponseCode.OK, "")));
        } else if (state == CONNECTING) {
            post(() -> listener.onBillingSetupFinished(BillingResult.of(
                    BillingResponseCode.DEVELOPER_ERROR, "Client is already connecting")));
        } else if (state == CLOSED) {
            post(() -> listener.onBillingSetupFinished(BillingResult.of(
                    BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused; create another instance")));
        } else {
            state = CONNECTING;
            post(() -> {
                boolean connected;
                synchronized (this) {
                    connected = state == CONNECTING;
                    if (connected) {
                        state = CONNECTED;
                    }
                }
                if (connected) {
                    StandInBilling.connect(this);
                    listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, ""));
                } else {
                    listener.onBillingSetupFinished(BillingResult.of(
                            BillingResponseCode.SERVICE_DISCONNECTED,
                            "Client was closed before the connection was set up"));
                }
            });
        }
    }

    @Override
    public synchronized boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void endConnection() {
        synchronized (this) {
            state = CLOSED;
        }
        StandInBilling.disconnect(this);
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onProductDetailsResponse(BillingResult.of(
                    BillingResponseCode.SERVICE_DISCONNECTED, NOT_CONNECTED), Collections.emptyList()));
            return;
        }
        List<ProductDetails> found = StandInBilling.findProducts(params.productList);
        post(() -> listener.onProductDetailsResponse(
                BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onQueryPurchasesResponse(BillingResult.of(
                    BillingResponseCode.SERVICE_DISCONNECTED, NOT_CONNECTED), Collections.emptyList()));
            return;
        }
        List<Purchase> found = StandInBilling.findPurchases(params.productType);
        post(() -> listener.onQueryPurchasesResponse(
                BillingResult.of(BillingResponseCode.OK, ""), found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, NOT_CONNECTED);
        }
        for (BillingFlowParams.ProductDetailsParams item : params.productDetailsParamsList) {
            String productId = item.productDetails.getProductId();
            if (!StandInBilling.hasProduct(productId)) {
                return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE,
                        "Product " + productId + " is not available");
            }
        }
        // Unlike the library, which opens the Google Play purchase screen, no screen opens and
        // nothing is bought: a catalogue product always gives BILLING_UNAVAILABLE, and purchases
        // arrive only through StandInBilling.grantPurchase.
        return BillingResult.of(BillingResponseCode.BILLING_UNAVAILABLE,
                "The billing stand-in takes no payment");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            post(() -> listener.onAcknowledgePurchaseResponse(BillingResult.of(
                    BillingResponseCode.SERVICE_DISCONNECTED, NOT_CONNECTED)));
            return;
        }
        BillingResult result = StandInBilling.acknowledge(params.purchaseToken)
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** Called by StandInBilling on the main thread when a test grants a purchase. */
    void deliverPurchases(List<Purchase> purchases) {
        if (isReady()) {
            purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResult.of(BillingResponseCode.OK, ""), purchases);
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
