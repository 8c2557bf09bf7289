package app.place

/**
 * Screen event to show the create-review dialog for the named place.
 */
data class ShowCreateReviewDialog(val placeName: String) : PlaceProfileEvent
