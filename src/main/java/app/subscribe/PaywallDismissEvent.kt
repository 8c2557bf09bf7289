package app.subscribe

/** Sent after a purchase of a gluten-free map's plan: the paywall is dismissed. */
object PaywallDismissEvent : PaywallEvent()
