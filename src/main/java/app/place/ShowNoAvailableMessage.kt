package app.place

/**
 * Screen event telling the user that the named item is not available.
 */
data class ShowNoAvailableMessage(val itemName: String) : PlaceProfileEvent
