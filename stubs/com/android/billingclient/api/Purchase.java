// Stand-in for com.android.billingclient.api.Purchase of the Google Play Billing Library 6.
// Written from scratch: an immutable snapshot of a purchase recorded by StandInBilling.grantPurchase.
package com.android.billingclient.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

public class Purchase {

    private final List<String> products;
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;

    /**
     * Built only from these fields; the library's Purchase is built from the purchase JSON and its
     * signature, and its getOriginalJson, getSignature and getQuantity have no counterpart in this
     * stub.
     */
    Purchase(List<String> products, int purchaseState, boolean acknowledged, String purchaseToken,
            String orderId, long purchaseTime) {
        this.products = Collections.unmodifiableList(products);
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return products;
    }

    /** One of the {@link PurchaseState} constants. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public String toString() {
        return "Purchase(products=" + products + ", state=" + purchaseState
                + ", acknowledged=" + acknowledged + ", token=" + purchaseToken + ")";
    }

    Purchase acknowledgedCopy() {
        return new Purchase(products, purchaseState, true, purchaseToken, orderId, purchaseTime);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
