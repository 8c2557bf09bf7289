package app.place

/**
 * Screen event carrying a place's website address to open.
 */
data class OpenWebsite(val website: String) : PlaceProfileEvent
