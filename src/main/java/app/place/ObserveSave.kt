package app.place

import q4.x_2

/**
 * Place profile event carrying the save or unsave work request of the place.
 */
data class ObserveSave(val request: x_2) : PlaceProfileEvent
