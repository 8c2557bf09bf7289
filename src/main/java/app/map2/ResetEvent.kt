package app.map2

/** Tells the map screen to drop its current selection before the map or tags change. */
object ResetEvent : SubscriptionResult()
