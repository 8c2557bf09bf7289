package com.android.billingclient.api

/**
 * Tests only: the stand-in store sells [productId] as a subscription and this device owns it, so
 * a map that names it is paid. [release] empties the store again.
 */
object OwnedSubscription {
    fun own(productId: String) {
        BillingClient.catalogue.add(object : ProductDetails {
            override fun getProductId() = productId
            override fun getProductType() = BillingClient.ProductType.SUBS
            override fun getOneTimePurchaseOfferDetails(): ProductDetails.OneTimePurchaseOfferDetails? = null
            override fun getSubscriptionOfferDetails() = emptyList<ProductDetails.SubscriptionOfferDetails>()
        })
        BillingClient.owned.add(Purchase("""{"productIds":["$productId"],"purchaseState":1}""", ""))
    }

    fun release() {
        BillingClient.catalogue.clear()
        BillingClient.owned.clear()
    }
}
