// Stand-in for the Play Billing client's Kotlin extensions (com.android.billingclient:billing-ktx,
// not served here): the suspending queries, answered by the stand-in client.
@file:JvmName("BillingKt")

package com.android.billingclient.api

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    findProductDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = findPurchases(params)
