package app.place

/** Why the place profile could not show its place; an expected one gets a message. */
enum class ErrorReason { RELATED_PLACES, PLACE_REMOVED }

class PlaceError(val isExpected: Boolean, val reason: ErrorReason)
