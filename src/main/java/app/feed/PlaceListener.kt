/*
 * Links map callbacks to the place profile: a load shows recommendations, and a selection posts a
 * recommendation request for the current place.
 */
package app.feed

import app.mapupdate.OnLoadedListener
import app.mapupdate.OnSelectedListener
import app.place.PlaceProfileFragment
import app.place.RecommendationRequest

class PlaceListener(private val owner: ActionLambda) : OnLoadedListener, OnSelectedListener {
    override fun onLoaded() {
        owner.adapter.showRecommendations()
    }

    override fun onSelected() {
        // The adapter's fragment must be a PlaceProfileFragment, or this cast throws.
        val viewModel = (owner.adapter.fragment as PlaceProfileFragment).viewModel
        val place = viewModel.currentPlace()
        if (place != null) {
            // A missing location id becomes an empty string and a missing context becomes "NONE";
            // with no current place, no request is posted.
            viewModel.recommendationRequest.value = RecommendationRequest(
                place.locationId ?: "",
                place.recContext ?: "NONE"
            )
        }
    }
}
