package app.mainscreen

/**
 * Whether the purchase options are shown; an unauthorized session hides them.
 */
data class PurchaseVisibilityState(val visible: Boolean) : NavigationEvent()
