/*
 * Decides whether a map is paid by querying the billing client for subscription and one-time
 * purchases and matching them against the map's product set. Bypass, the stored setup code and
 * client readiness are checked first, so no query runs when they settle the answer. Otherwise both
 * queries run, matching purchases are picked, and the result comes from their raw purchase state.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.map.PricePlan
import com.steps.app.steps.v3.ui.model.map.StMap

import org.json.JSONObject

suspend fun fetchPaymentStatus(map: StMap, repository: BillingRepository): PaidState {
    if (map.mapBypass == true) return PaidState.PAID
    // maxRetries holds the setup response code stored by BillingSetupListener.
    if (repository.maxRetries == 3 || repository.maxRetries == 2) return PaidState.UNAVAILABLE
    if (!repository.billingClient.isReady || map.subscriptionProductIds.isEmpty()) return PaidState.PENDING

    val pricePlan: PricePlan = repository.featureFlagsRepository.getPricePlan()
    val subParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.SUBS)
        .build()
    val inappParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

    var activeSub: Purchase? = null
    var activeInApp: Purchase? = null
    val subQuery: PurchasesResult =
        repository.billingClient.queryPurchasesAsync(subParams)
    val inAppQuery: PurchasesResult =
        repository.billingClient.queryPurchasesAsync(inappParams)

    val productDetails =
        BillingRepository.buildProductSet(map.subscriptionProductIds, pricePlan)

    // A later matching purchase overwrites an earlier one, so the last match is kept.
    subQuery.purchasesList.forEach {
        productDetails.forEach { product ->
            if (it.products.contains(product.productId)) {
                activeSub = it
            }
        }
    }

    inAppQuery.purchasesList.forEach {
        productDetails.forEach { product ->
            if (it.products.contains(product.productId)) {
                activeInApp = it
            }
        }
    }

    // ERROR is returned only when both queries fail; if just one fails, its list has still been
    // scanned above.
    if (subQuery.billingResult.responseCode != BillingClient.BillingResponseCode.OK &&
        inAppQuery.billingResult.responseCode != BillingClient.BillingResponseCode.OK
    ) {
        repository.errorManager.toAppError(
            "",
            (repository.errorManager as ErrorManagerImpl).createError(
                AppError.PaymentError::class,
                " Payment subscription and in app payment are empty "
            )
        )
        return PaidState.ERROR
    }

    // Not paid when neither purchase exists or each one found is still pending (raw state 4)
    var status = PaidState.PAID
    // A missing purchase counts toward not paid, and a missing purchaseState reads as 1, which
    // counts as paid; e.g. a subscription in state 4 with no in-app purchase gives NOT_PAID, while
    // a purchase found in any other state gives PAID.
    if ((activeSub?.let { JSONObject(it.originalJson).optInt("purchaseState", 1) == 4 } ?: true) &&
        (activeInApp?.let { JSONObject(it.originalJson).optInt("purchaseState", 1) == 4 } ?: true)
    ) {
        status = PaidState.NOT_PAID
    }
    return status
}
