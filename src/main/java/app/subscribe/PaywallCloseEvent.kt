package app.subscribe

/** Sent after a purchase of any other map's plan: the paywall screen closes. */
object PaywallCloseEvent : PaywallEvent()
