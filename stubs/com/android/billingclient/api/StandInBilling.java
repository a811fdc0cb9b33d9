// The billing stand-in's "Play Console" and test controls. NOT part of the Billing Library API:
// this class exists only in the stand-in. It holds the product catalogue and the purchases,
// which only a test's own call (grantPurchase) can add, since the stand-in takes no payment.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Static, process-wide state of the billing stand-in: starts with an empty catalogue and no
 * purchases. Call {@link #reset()} before each test (before the app builds its BillingClient).
 */
public final class StandInBilling {

    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final List<Owned> purchases = new ArrayList<>();
    private static final List<StandInBillingClient> connectedClients = new ArrayList<>();

    private StandInBilling() {
    }

    /**
     * Adds (or replaces) a catalogue entry. productType is BillingClient.ProductType.INAPP or SUBS;
     * billingPeriod (ISO 8601, e.g. "P1M") is used for SUBS only, null there means "P1M".
     */
    public static synchronized void addProduct(String productId, String productType, String title,
            long priceMicros, String currencyCode, String billingPeriod) {
        if (productId == null) {
            throw new IllegalArgumentException("productId must not be null");
        }
        if (!BillingClient.ProductType.INAPP.equals(productType)
                && !BillingClient.ProductType.SUBS.equals(productType)) {
            throw new IllegalArgumentException("productType must be \"inapp\" or \"subs\": " + productType);
        }
        String period = billingPeriod != null ? billingPeriod : "P1M";
        catalogue.put(productId, new ProductDetails(productId, productType, title, priceMicros,
                currencyCode, period));
    }

    /**
     * Records a PURCHASED, unacknowledged purchase of a catalogue product and tells every
     * connected client's PurchasesUpdatedListener (OK, [purchase]) on the main looper.
     * Returns the purchase as recorded.
     */
    public static Purchase grantPurchase(String productId) {
        Purchase purchase;
        synchronized (StandInBilling.class) {
            ProductDetails product = catalogue.get(productId);
            if (product == null) {
                throw new IllegalArgumentException(
                        "Product " + productId + " is not in the stand-in catalogue: addProduct it first");
            }
            purchase = new Purchase(Collections.singletonList(productId),
                    Purchase.PurchaseState.PURCHASED, false, UUID.randomUUID().toString(),
                    "GPA." + UUID.randomUUID(), System.currentTimeMillis());
            purchases.add(new Owned(product.getProductType(), purchase));
        }
        List<Purchase> delivered = Collections.singletonList(purchase);
        StandInBillingClient.post(() -> {
            List<StandInBillingClient> clients;
            synchronized (StandInBilling.class) {
                clients = new ArrayList<>(connectedClients);
            }
            for (StandInBillingClient client : clients) {
                client.deliverPurchases(delivered);
            }
        });
        return purchase;
    }

    /** Clears catalogue and purchases, and forgets the clients connected so far. */
    public static synchronized void reset() {
        catalogue.clear();
        purchases.clear();
        connectedClients.clear();
    }

    static synchronized void connect(StandInBillingClient client) {
        if (!connectedClients.contains(client)) {
            connectedClients.add(client);
        }
    }

    static synchronized void disconnect(StandInBillingClient client) {
        connectedClients.remove(client);
    }

    static synchronized boolean hasProduct(String productId) {
        return catalogue.containsKey(productId);
    }

    /** The catalogue entries matching both id and type, in the order asked; unknown ids left out. */
    static synchronized List<ProductDetails> findProducts(List<QueryProductDetailsParams.Product> wanted) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : wanted) {
            ProductDetails details = catalogue.get(product.productId);
            if (details != null && details.getProductType().equals(product.productType)
                    && !found.contains(details)) {
                found.add(details);
            }
        }
        return found;
    }

    static synchronized List<Purchase> findPurchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Owned owned : purchases) {
            if (owned.productType.equals(productType)) {
                found.add(owned.purchase);
            }
        }
        return found;
    }

    /** Marks the purchase acknowledged; false if no purchase has this token. */
    static synchronized boolean acknowledge(String purchaseToken) {
        for (Owned owned : purchases) {
            if (owned.purchase.getPurchaseToken().equals(purchaseToken)) {
                owned.purchase = owned.purchase.acknowledgedCopy();
                return true;
            }
        }
        return false;
    }

    private static final class Owned {

        final String productType;
        Purchase purchase;

        Owned(String productType, Purchase purchase) {
            this.productType = productType;
            this.purchase = purchase;
        }
    }
}
