package app.events

/**
 * The pricing-screen analytics the paywall screens take; AnalyticsContextTracker is the one the
 * app builds.
 */
interface PriceScreenEvents {
    /** A pricing screen was opened. */
    suspend fun onScreenCreated()
}
