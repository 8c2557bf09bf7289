package app.place

/**
 * Event asking the screen to dial this phone number.
 */
data class OpenPhoneCall(val phone: String) : PlaceProfileEvent
