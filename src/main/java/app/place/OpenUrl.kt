package app.place

/**
 * Screen event carrying a menu URL for the screen to open.
 */
data class OpenUrl(val menuUrl: String) : PlaceProfileEvent
