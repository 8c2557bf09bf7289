package app.subscribe

/** Whether the paywall's plans are shown. */
enum class PaywallVisibility {
    HIDE,
    SHOW
}
