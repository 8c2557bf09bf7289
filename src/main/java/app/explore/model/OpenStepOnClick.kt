/*
 * Map event carrying the place parameters for opening a clicked step.
 */
package app.explore.model

import app.place.PlaceParams

data class OpenStepOnClick(
    val placeParams: PlaceParams,
) : MapEvent()
