package app.subscribe

/** A one-time event of the paywall screens. */
abstract class PaywallEvent
