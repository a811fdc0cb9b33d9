package app.ads;

import com.google.android.gms.internal.ads.vq;

/**
 * Keeps the value passed at construction and nothing else.
 */
public final class PurchaseHolder {
    public final vq purchaseManager;

    public PurchaseHolder(vq vqVar) {
        this.purchaseManager = vqVar;
    }
}
