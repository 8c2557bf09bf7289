/*
 * An error handler that only logs the PurchasesError's string form under LogIntent.GOOGLE_ERROR.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.common.LogIntent
import com.revenuecat.purchases.common.log

internal object UpdatePendingPurchaseQueueErrorLogger : Function1<PurchasesError, Unit> {
    override fun invoke(error: PurchasesError) {
        log(LogIntent.GOOGLE_ERROR, error.toString())
    }
}
