/*
 * SubscriptionResult case carrying the place parameters of a clicked step.
 */
package app.map2

import app.place.PlaceParams

data class OpenStepOnClick(val placeParams: PlaceParams) : SubscriptionResult()
