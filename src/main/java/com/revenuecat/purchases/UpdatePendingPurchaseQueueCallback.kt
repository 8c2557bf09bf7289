/*
 * Logs each store purchase, keyed by hashed token, then gives the device cache the full set of
 * current hashed tokens. It then posts only the purchases the cache reports as not yet held. The
 * post uses the Purchases instance's sharing and transaction-finishing settings and the given app
 * user id.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log
import com.revenuecat.purchases.models.StoreTransaction

internal class UpdatePendingPurchaseQueueCallback(
    private val purchases: Purchases,
    private val appUserID: String
) : Function1<Map<String, StoreTransaction>, Unit> {
    override fun invoke(purchasesByHashedToken: Map<String, StoreTransaction>) {
        purchasesByHashedToken.entries.forEach {
            log(
                LogIntent.DEBUG,
                "Purchase of type %s with hash %s".format(it.value.type, it.key)
            )
        }

        // This runs before the cache is asked for uncached purchases, so that query sees the cache
        // already updated with the current tokens.
        purchases.deviceCache.cleanPreviouslySentTokens(purchasesByHashedToken.keys)

        val purchasesToQueue = purchases.deviceCache.getActivePurchasesNotInCache(purchasesByHashedToken)

        purchases.postPurchases(
            purchasesToQueue,
            purchases.allowSharingPlayStoreAccount,
            purchases.finishTransactions,
            appUserID
        )
    }
}
