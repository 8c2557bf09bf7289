/*
 * Splits product params by type and queries product details, in-app first and then subscriptions,
 * returning up to two results.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.queryProductDetails

suspend fun buildPurchaseLists(
    paymentProductsParams: MutableList<InputPaymentParamsType>,
    repository: BillingRepository
): List<Any> {
    var subsList = ArrayList<InputPaymentParamsType>()
    // Params whose type is neither SUBS nor INAPP are dropped.
    paymentProductsParams.forEach {
        if (it.productType == BillingClient.ProductType.SUBS) {
            subsList.add(it)
        }
    }
    var inAppList = ArrayList<InputPaymentParamsType>()
    paymentProductsParams.forEach {
        if (it.productType == BillingClient.ProductType.INAPP) {
            inAppList.add(it)
        }
    }

    return buildList {
        var productDetails = BillingRepository.toProductDetails(inAppList)
        // A null from toProductDetails skips that query, so the list may hold one result or none,
        // and a result's position does not tell which type it came from.
        productDetails?.let {
            val inAppQuery = repository.billingClient.queryProductDetails(it)
            add(inAppQuery)
        }
        productDetails = BillingRepository.toProductDetails(subsList)
        productDetails?.let {
            val inAppQuery = repository.billingClient.queryProductDetails(it)
            add(inAppQuery)
        }

    }
}
