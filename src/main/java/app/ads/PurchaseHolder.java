/*
 * Holds one PurchaseManager reference given at construction and has no behavior of its own.
 */
package app.ads;

import billing.PurchaseManager;

public final class PurchaseHolder {
    public final PurchaseManager purchaseManager;

    public PurchaseHolder(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }
}
