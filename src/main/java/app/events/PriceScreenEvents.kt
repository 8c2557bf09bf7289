package app.events

import app.repository.PaywallVersion
import map.events.MapName

/**
 * The pricing-screen analytics the paywall screens take; AnalyticsContextTracker is the one the
 * app builds.
 */
interface PriceScreenEvents {
    /** The pricing screen was shown for the map, with the image it shows as the source. */
    suspend fun logPricingScreenViewed(
        userId: String,
        mapName: MapName,
        pricingScreenSource: String,
        pricingScreenVersion: PaywallVersion,
        pricingScreenIosPricingVariation: String,
    )

    /** The pricing screen was closed from the given element. */
    suspend fun logPricingScreenClosed(mapName: MapName, element: String, src: String, version: String, variation: String)

    /** A pricing screen was opened. */
    suspend fun onScreenCreated()
}
