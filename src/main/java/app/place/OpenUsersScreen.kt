package app.place

/**
 * Screen event asking to open the users screen for a location and context.
 */
data class OpenUsersScreen(
    val locationId: String,
    val context: String
) : PlaceProfileEvent
