package app.subscribe

import app.billing.OfferDetail

class Offer(
    val offer: OfferDetail,
    val type: Int,
) : (SubscribeScreenViewModel.PaywallState) -> SubscribeScreenViewModel.PaywallState {
    /**
     * Returns a copy with the given offer as the plan period; the input state itself is left
     * unchanged.
     */
    override fun invoke(state: SubscribeScreenViewModel.PaywallState): SubscribeScreenViewModel.PaywallState {
        return when (type) {
            0 -> state.copy(paywallPlanPeriod = offer)
            else -> state.copy(paywallPlanPeriod = offer)
        }
    }
}
