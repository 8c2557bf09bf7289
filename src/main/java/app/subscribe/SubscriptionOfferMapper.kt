/*
 * Copies a PaywallState with paywallPlanPeriod set to offer; every type value, matched or not,
 * gives that same result.
 */
package app.subscribe

import app.billing.OfferDetail

class SubscriptionOfferMapper(
    val offer: OfferDetail,
    val type: OfferType,
) : (PaywallState) -> PaywallState {
    override fun invoke(state: PaywallState): PaywallState {
        return when (type) {
            OfferType.PAYWALL_PLAN_PERIOD -> state.copy(paywallPlanPeriod = offer)
            else -> state.copy(paywallPlanPeriod = offer)
        }
    }
}
