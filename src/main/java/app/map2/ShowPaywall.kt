package app.map2

/** Asks the map screen to show the paywall. */
object ShowPaywall : SubscriptionResult()
