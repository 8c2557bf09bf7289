package app.place

/**
 * Event asking the screen to open the feedback form for this place on its map.
 */
data class OpenFeedback(val placeId: String, val mapId: String?) : PlaceProfileEvent
