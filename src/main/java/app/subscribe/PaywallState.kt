/*
 * Immutable paywall screen state in which every field except the plans visibility may be null;
 * toString prints it as State(...).
 */
package app.subscribe

import app.billing.OfferDetail

data class PaywallState(
    val productDetails: PaymentInfoWithPlan?,
    val mapInfo: ProvideMap?,
    val paywallPlansState: PaywallVisibility,
    val paywallPlanPeriod: OfferDetail?
) {
    override fun toString(): String =
        "State(productDetails=$productDetails, mapInfo=$mapInfo, paywallPlansState=$paywallPlansState, paywallPlanPeriod=$paywallPlanPeriod)"
}
