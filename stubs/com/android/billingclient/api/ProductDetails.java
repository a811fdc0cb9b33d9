// Stand-in for com.android.billingclient.api.ProductDetails of the Google Play Billing Library 6.
// Written from scratch: built from an entry of the stand-in catalogue (StandInBilling.addProduct),
// one offer per product, one pricing phase per subscription offer.
package com.android.billingclient.api;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final String productType;
    private final String title;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * Each subscription here gets exactly one offer, with one pricing phase and a token built from
     * the id, and its price string is formatted in the JVM's default locale; in the library,
     * offers, phases and formatted prices come from Google Play, and a subscription can have
     * several of each.
     */
    ProductDetails(String productId, String productType, String title, long priceMicros,
            String currencyCode, String billingPeriod) {
        this.productId = productId;
        this.productType = productType;
        this.title = title;
        String formattedPrice = formatPrice(priceMicros, currencyCode);
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            PricingPhase phase = new PricingPhase(formattedPrice, billingPeriod, priceMicros, currencyCode);
            this.oneTimePurchaseOfferDetails = null;
            this.subscriptionOfferDetails = Collections.singletonList(new SubscriptionOfferDetails(
                    "stand-in-offer-" + productId, new PricingPhases(Collections.singletonList(phase))));
        } else {
            this.oneTimePurchaseOfferDetails =
                    new OneTimePurchaseOfferDetails(formattedPrice, priceMicros, currencyCode);
            this.subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Gives the same string as getTitle; in the library, the title also carries the app name and
     * the name does not.
     */
    public String getName() {
        return title;
    }

    /**
     * Always empty here, where the library returns the description set for the product.
     */
    public String getDescription() {
        return "";
    }

    /** Null for subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /** Null for one-time products. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    static String formatPrice(long priceMicros, String currencyCode) {
        Currency currency = Currency.getInstance(currencyCode);
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        int digits = currency.getDefaultFractionDigits();
        if (digits >= 0) {
            format.setMinimumFractionDigits(digits);
            format.setMaximumFractionDigits(digits);
        }
        return format.format(BigDecimal.valueOf(priceMicros, 6));
    }

    public static final class OneTimePurchaseOfferDetails {

        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(String formattedPrice, long priceAmountMicros, String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails {

        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {

        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {

        private final String formattedPrice;
        private final String billingPeriod;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;

        PricingPhase(String formattedPrice, String billingPeriod, long priceAmountMicros,
                String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** ISO 8601 period, e.g. "P1M". */
        public String getBillingPeriod() {
            return billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
