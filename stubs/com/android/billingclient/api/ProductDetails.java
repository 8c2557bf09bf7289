// Stand-in for a Play Billing product (com.android.billingclient:billing, not served here). The
// stand-in store sells nothing, so no product is ever made; the shape is what the app reads.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetails {
    String getProductId();

    String getProductType();

    OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    interface OneTimePurchaseOfferDetails {
        String getFormattedPrice();

        long getPriceAmountMicros();

        String getPriceCurrencyCode();
    }

    interface SubscriptionOfferDetails {
        String getOfferToken();

        List<String> getOfferTags();

        PricingPhases getPricingPhases();
    }

    interface PricingPhases {
        List<PricingPhase> getPricingPhaseList();
    }

    interface PricingPhase {
        String getFormattedPrice();

        long getPriceAmountMicros();

        String getPriceCurrencyCode();

        String getBillingPeriod();
    }
}
