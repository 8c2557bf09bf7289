/*
 * Prices a map's subscription and lifetime products through Google Play Billing and starts
 * purchases for a chosen offer. The constructor builds one BillingClient and begins connecting;
 * until the client reports ready, queryProductDetails returns nothing, so pricing yields an empty
 * PaymentInfo and launchPurchase launches no flow. fetchPriceInfo and launchPurchase share one
 * path: buildProductSet lists the products, queryProductDetails runs one store query per product
 * type, and toProductDetails builds each query. The paymentTag given to each priced offer is the
 * key launchPurchase later matches, and the price plan from featureFlagsRepository supplies both
 * the tags and the lifetime id.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.repository.AppConfigRepository
import app.util.longOrZero
import com.google.common.collect.ImmutableList
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.model.map.PricePlan
import com.steps.app.steps.v3.ui.model.map.StMap
import errorhandling.ErrorManager
import listeners.BillingFlowListener
import logging.AppLog
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BillingRepository(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val featureFlagsRepository: AppConfigRepository,
    val errorManager: ErrorManager
) : PaymentInApp {

    var dispatchingCallback: Any? = null
    var maxRetries: Int = 3

    /**
     * Built once in init and shared by every query and purchase; purchase updates go to the
     * BillingFlowListener handler, connection setup callbacks to purchaseListener.
     */
    val billingClient: BillingClient

    private val purchaseListener: BillingSetupListener

    init {
        val handler = BillingFlowListener(this, 8)

        this.billingClient = BillingClient.newBuilder(context)
            .setListener(handler)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        // Must be assigned before connectBillingClient runs on the next line, because it is handed
        // to startConnection as the setup listener.
        this.purchaseListener = BillingSetupListener(this)
        this.connectBillingClient()
    }

    fun connectBillingClient() {
        // Any connectionState other than 1 or 2 starts a new attempt with purchaseListener; for
        // those two states the call does nothing, so startConnection can be called repeatedly.
        if (this.billingClient.connectionState != 2 && this.billingClient.connectionState != 1) {
            this.billingClient.startConnection(this.purchaseListener)
        }
    }

    override fun startConnection() = connectBillingClient()

    /**
     * Delegates to fetchPaymentStatus with this repository; fetchPriceInfo calls the same function
     * to fill the paid field of its result.
     */
    override suspend fun getMapPaymentStatus(map: StMap) = fetchPaymentStatus(map, this)

    /**
     * Queries the store for the map's subscription ids plus the plan's lifetime id, keeps the
     * lifetime one-time offer and the paid subscription phases whose offer tag a plan tag
     * contains, then adds savings text and the payment status.
     */
    suspend fun fetchPriceInfo(map: StMap): PaymentInfo {
        val subIds = map.subscriptionProductIds
        val offers = mutableListOf<OfferDetail>()
        val pricePlan = featureFlagsRepository.getPricePlan()
        val tags = pricePlan.getTags(map.isGfMap())
        // Currency code for the whole result: the first non-empty one found, from the lifetime
        // offer or from a subscription offer's phases; later products never replace it.
        var c = ""

        // Query product details
        val productSets = buildProductSet(subIds, pricePlan)
        // One ProductDetailsResult per product type queried, or an empty list when the client is
        // not ready.
        val details = queryProductDetails(productSets)

        // Iterate through products
        for (product in details) {
            for (productItem in product.productDetailsList ?: emptyList()) {
                when {
                    // One-time products are read here only on maps where isGfMap() is true;
                    // otherwise they fall to the subscription branch, which adds nothing for them
                    // when subscriptionOfferDetails is null.
                    productItem.productType == "inapp" && map.isGfMap() -> {
                        productItem.oneTimePurchaseOfferDetails?.let { pricing ->
                            val productId = productItem.productId
                            // Only the plan's lifetime product becomes an offer, tagged with the
                            // lifetime id so launchPurchase can match it against the product id;
                            // any other one-time product is ignored.
                            if (productId == pricePlan.lifetimeId) {
                                // Set currency code if not already set
                                if (c.isEmpty()) {
                                    c = productItem.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                                }
                                // Add lifetime offer
                                offers.add(
                                    OfferDetail(
                                        paymentTag = pricePlan.lifetimeId,
                                        periodInMonth = -1,
                                        price = productItem.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                                        priceMicros = productItem.oneTimePurchaseOfferDetails?.priceAmountMicros.longOrZero()
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // Every subscription offer of the product is checked; it adds one
                        // OfferDetail per paid phase for each matching pair of plan tag and offer
                        // tag, so an offer tag matched by two plan tags adds its phases twice.
                        productItem.subscriptionOfferDetails?.forEach { offer ->
                            val offerTags = offer.offerTags
                            // Holds the currency of the last phase visited in this offer, paid or
                            // free, and feeds c once the offer is done.
                            var x = ""
                            // Iterate through the plan tags and add pricing phases only if they match
                            tags.forEach { tag ->
                                // Check each offer tag against the current plan tag
                                offerTags.forEach { t ->
                                    // If the plan tag contains the offer tag, process pricing phases
                                    if (tag.contains(t)) {
                                        offer.pricingPhases.pricingPhaseList.forEach { phase ->
                                            x = (phase.priceCurrencyCode)
                                            // Phases with priceAmountMicros of 0 or less add no
                                            // offer, though their currency has already been stored
                                            // in x.
                                            if (phase.priceAmountMicros > 0) {
                                                // Only the digits of the billing period are kept, so
                                                // "P1Y" gives 1 and becomes 12 months and "P6M"
                                                // gives 6; a period with neither Y nor M, such as
                                                // "P1W", gives 0 months.
                                                val iso8601 = phase.billingPeriod
                                                // Regular expression to remove all non-numeric characters (e.g., P, M, Y)
                                                val cleanedPeriod = iso8601.replace(Regex("[^0-9]"), "")

                                                // Convert the cleaned period to an integer
                                                val period = cleanedPeriod.toIntOrNull() ?: 0

                                                // Convert the billing period to months
                                                val periodInMonth = when {
                                                    iso8601.contains("Y") -> period * 12 // For years, multiply by 12
                                                    iso8601.contains("M") -> period // For months
                                                    else -> 0
                                                }
                                                // The per-month price goes into priceByMonth, while
                                                // price keeps the store's full price
                                                // string. For example, 59,990,000 micros over 12
                                                // months gives 59.99 / 12, printed as "USD 5.00".
                                                val formattedPrice = String.format(
                                                    "%s %.2f",
                                                    phase.priceCurrencyCode,
                                                    (phase.priceAmountMicros / 1000000.toDouble() / periodInMonth).toDouble()
                                                )
                                                // Add pricing phase to offers
                                                offers.add(
                                                    OfferDetail(
                                                        paymentTag = t,
                                                        periodInMonth = periodInMonth,
                                                        price = phase.formattedPrice,
                                                        priceMicros = phase.priceAmountMicros,
                                                        priceByMonth = formattedPrice
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Checked after each offer, so an offer with only free phases can
                            // still set the currency through x.
                            if (c.isEmpty() && x.isNotEmpty()) {
                                c = x
                            }
                        }

                    }
                }
            }
        }

        // Payment status is fetched whether or not any offer was found, and is returned in both
        // cases.
        val paid = fetchPaymentStatus(map, this)
        // Handle empty offers case
        if (offers.isEmpty()) {
            // With no offers, the two savings texts, the currency and the place variation are all
            // left empty.
            return PaymentInfo(offers, "", "", "", "", paid)
        }

        // Calculate savings
        val malayMonth = offers.firstOrNull { it.isMonthly() }
        // Compared with the monthly offer to give the saving shown in monthlyTxtView, while
        // yearly1 feeds yearlyTxtView; each lookup keeps only the first matching offer.
        val yearly = offers.firstOrNull { it.isSixMonths() }
        val yearly1 = offers.firstOrNull { it.isYearly() }
        // A monthly offer of 9,990,000 micros and a 12-month offer of 59,990,000 micros give 12 ×
        // 9.99 − 59.99 = 59.89, rounded to 60, and with currency USD the text becomes "60 USD". A
        // missing offer or a saving of 0 leaves the text empty.
        val yearlySaving = calculateSavings(malayMonth, yearly1)
        val monthlySaving = calculateSavings(malayMonth, yearly)
        val yearlyTxtView = if (yearlySaving > 0) "$yearlySaving $c" else ""
        val monthlyTxtView = if (monthlySaving > 0) "$monthlySaving $c" else ""

        // Get place variation
        val placeVariation = pricePlan.placeVariation

        // Argument order is offers, the six-month saving text, the yearly saving text, currency,
        // place variation and payment status.
        return PaymentInfo(
            offers,
            monthlyTxtView,
            yearlyTxtView,
            c,
            placeVariation,
            paid
        )
    }

    /**
     * Runs all of fetchPriceInfo on ioDispatcher, including the price plan lookup and the payment
     * status call, not only the store query.
     */
    suspend fun queryInIo(map: StMap): PaymentInfo {
        return withContext(ioDispatcher) {
            // Execute the asynchronous operation and return the result
            fetchPriceInfo(map)
        }
    }

    // Launch the purchase
    suspend fun launchPurchase(activity: Activity, productIds: List<String>, offerDetail: OfferDetail) {
        // Rebuilds the same product set and queries the store again instead of reusing
        // fetchPriceInfo's results, so the chosen offer is matched against fresh ProductDetails.
        val pricePlan = featureFlagsRepository.getPricePlan()
        val productSets = buildProductSet(productIds, pricePlan)
        val details = queryProductDetails(productSets)
        val paramList = ArrayList<BillingFlowParams.ProductDetailsParams>()
        for (details in details) {
            details.productDetailsList?.let {
                // An in-app product is chosen by product id, which fits the lifetime offers from
                // fetchPriceInfo because their paymentTag is the lifetime id; it needs no offer
                // token.
                it.forEach { productDetails ->
                    // Handle in-app products
                    if (offerDetail.paymentTag == productDetails.productId && productDetails.productType == "inapp") {
                        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                        paramList.add(productDetailsParams)
                    } else {
                        // Handle subscription products
                        val offerToken: String? =
                            productDetails.subscriptionOfferDetails?.find { it.offerTags.contains(offerDetail.paymentTag) }?.offerToken

                        // Only the first offer carrying the tag is used for each product; products
                        // without a match, including in-app products whose id differs, add
                        // nothing.
                        if (offerToken != null) {
                            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()
                            paramList.add(productDetailsParams)
                        }
                    }
                }
            }
        }

        // Launch billing flow if client is ready and param list is not empty
        if (billingClient.isReady() && paramList.isNotEmpty()) {
            // Reached only when the client is ready and at least one product matched; otherwise
            // the method returns without launching or reporting anything. Only the store query
            // moved to ioDispatcher, so launchBillingFlow runs in the caller's context.
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(paramList)
                .build()

            // Launch the billing flow and capture the result if we need it
            val purchaseResult = billingClient.launchBillingFlow(activity, flowParams)

            // Handle the result based on the response code
            when (purchaseResult.responseCode) {
                // OK only means the purchase screen was launched; the purchase outcome arrives
                // later through the BillingFlowListener set on the client.
                BillingClient.BillingResponseCode.OK -> {
                    // Successfully launched purchase
                    AppLog.debug("PAYMENTINAPP launchPurchase status=${purchaseResult.responseCode}")
                }

                // Every non-OK code, this one included, is reported the same way: a PaymentError
                // built from the debug message goes to toAppError with an empty first argument.
                // The cast requires errorManager to be an ErrorManagerImpl, or it throws
                // ClassCastException.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // User canceled the purchase
                    errorManager.toAppError(
                        "",
                        (errorManager as ErrorManagerImpl).createError(
                            AppError.PaymentError::class,
                            purchaseResult.debugMessage
                        )
                    )

                }

                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    // Feature not supported
                    errorManager.toAppError(
                        "",
                        (errorManager as ErrorManagerImpl).createError(
                            AppError.PaymentError::class,
                            purchaseResult.debugMessage
                        )
                    )

                }

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    // Service disconnected
                    errorManager.toAppError(
                        "",
                        (errorManager as ErrorManagerImpl).createError(
                            AppError.PaymentError::class,
                            purchaseResult.debugMessage
                        )
                    )

                }

                BillingClient.BillingResponseCode.ERROR -> {
                    // Generic error
                    errorManager.toAppError(
                        "",
                        (errorManager as ErrorManagerImpl).createError(
                            AppError.PaymentError::class,
                            purchaseResult.debugMessage
                        )
                    )

                }

                else -> {
                    // Other response codes
                    errorManager.toAppError(
                        "",
                        (errorManager as ErrorManagerImpl).createError(
                            AppError.PaymentError::class,
                            purchaseResult.debugMessage
                        )
                    )

                }
            }
        }
    }

    // Query product details
    suspend fun queryProductDetails(productList: List<InputPaymentParamsType>): List<ProductDetailsResult> {
        // When not ready, callers get no results instead of waiting for the connection:
        // fetchPriceInfo then returns an empty PaymentInfo and launchPurchase launches nothing.
        if (!billingClient.isReady()) {
            return emptyList() // Return an empty list if the billing client is not ready
        }

        // groupBy keeps first-seen order, so with buildProductSet's list the subscription query
        // runs before the in-app one; each group becomes one call to the suspending
        // queryProductDetails extension.
        return withContext(ioDispatcher) {
            // Products of different types are queried separately
            productList.groupBy { it.productType }.values.mapNotNull { group ->
                toProductDetails(group)?.let { billingClient.queryProductDetails(it) }
            }
        }
    }

    companion object {
        // Build the subscription products followed by the lifetime in-app product
        fun buildProductSet(
            productIds: List<String>,
            pricePlan: PricePlan
        ): List<InputPaymentParamsType> = buildList {
            // Every given id is queried as a subscription, and duplicate ids are not removed.
            val productSets = productIds.map {
                InputPaymentParamsType(
                    productId = it,
                    productType = BillingClient.ProductType.SUBS
                )
            }
            addAll(productSets)
            // The lifetime id is always appended, so the set is never empty even when productIds
            // is.
            add(
                InputPaymentParamsType(
                    productId = pricePlan.lifetimeId,
                    productType = BillingClient.ProductType.INAPP
                )
            )
        }

        // Build the query params for the given products, or null if there are none
        fun toProductDetails(list: List<InputPaymentParamsType>): QueryProductDetailsParams? {
            val queryProductDetailsParamsList = list.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(it.productType)
                    .build()
            }
            // An empty list yields null so that no empty query is built; otherwise the products
            // are copied into a Guava ImmutableList.
            if (queryProductDetailsParamsList.isNotEmpty()) {
                return QueryProductDetailsParams.newBuilder()
                    .setProductList(ImmutableList.copyOf(queryProductDetailsParamsList))
                    .build()
            }
            return null
        }

        // Calculate savings between two plans
        private fun calculateSavings(fastingPlan: OfferDetail?, shortPlan: OfferDetail?): Long {
            // Returns whole currency units: shortPlan.periodInMonth months at fastingPlan's price,
            // minus shortPlan's price, computed in micros, divided by one million and rounded.
            if (fastingPlan == null || shortPlan == null) return 0L
            val saving =
                ((shortPlan.periodInMonth * fastingPlan.priceMicros).toFloat() - shortPlan.priceMicros) / 1E06
            // A saving of zero or less, as when the longer plan costs more than the same months at
            // the monthly price, returns 0, which fetchPriceInfo shows as no text.
            return saving.roundToLong().takeIf { it > 0 } ?: 0L
        }
    }
}
