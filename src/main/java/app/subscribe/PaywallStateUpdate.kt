/*
 * Reducer that copies a paywall state with new product details and a preselected plan, keeping the
 * other fields.
 */
package app.subscribe

import app.billing.OfferDetail

class PaywallStateUpdate(private val info: PaymentInfoWithPlan, private val preselected: OfferDetail): (PaywallState) -> PaywallState {
    override fun invoke(o: PaywallState): PaywallState {
        return o.copy(productDetails = info, paywallPlanPeriod = preselected)
    }
}
