/*
 * Pairs price info with its chosen offer and the paywall version.
 */
package app.subscribe

import app.billing.OfferDetail
import app.billing.PaymentInfo
import app.repository.PaywallVersion

data class PaymentInfoWithPlan(val data: PaymentInfo, val currentPlan: OfferDetail, val paywallVersion: PaywallVersion)
