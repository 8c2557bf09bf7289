/*
 * A SubscriptionResult that starts a subscription for a map and paywall version.
 */
package app.map2

import app.repository.PaywallVersion

data class StartSubscription(val mapId: String, val paywallVersion: PaywallVersion) :
    SubscriptionResult()
