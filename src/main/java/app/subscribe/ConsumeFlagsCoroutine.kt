/*
 * Reads the pricing iteration from the app config, then sends a pricing-screen-scrolled event
 * carrying its version on the analytics tracker's dispatcher.
 */
package app.subscribe

import app.analytics2.AnalyticsContextTracker
import app.analytics2.PricingScreenScrolledEvent
import app.events.PriceScreenEvents
import app.repository.AppConfigRepository
import kotlinx.coroutines.withContext

internal suspend fun consumeFlags(featureFlags: AppConfigRepository, priceScreenEvents: PriceScreenEvents) {
    featureFlags.getPricingIteration().let { featureFlagVersion ->
        val events = priceScreenEvents as AnalyticsContextTracker
        withContext(events.dispatcher) {
            PricingScreenScrolledEvent(featureFlagVersion.version, events).send()
        }
    }
}
