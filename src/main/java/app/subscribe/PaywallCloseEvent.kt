package app.subscribe

/** The purchase went through on a map that is not gluten-free: the paywall closes. */
object PaywallCloseEvent : PaywallEvent()

/** The purchase went through on a gluten-free map: the paywall is dismissed. */
object PaywallDismissEvent : PaywallEvent()
