package app.map.viewmodel

import app.place.PlaceParams

/**
 * Action carrying PlaceParams, which the fragment uses to replace the screen with a
 * PlaceProfileFragment.
 */
data class OpenPlaceProfile(val placeParams: PlaceParams) : MapUpdatesViewModel.Action()
