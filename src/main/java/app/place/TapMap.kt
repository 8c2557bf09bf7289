package app.place

/** A tap on the map behind the place's sheet. */
data class TapMap(val params: PlaceParams) : PlaceProfileEvent
