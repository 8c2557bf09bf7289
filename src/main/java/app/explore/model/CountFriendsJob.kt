/*
 * Counts saved and recommended places among the queried map features and sends a home-screen-shown
 * analytics event on the tracker's dispatcher, noting whether a friends category exists.
 */
package app.explore.model

import com.mapbox.maps.QueriedFeature
import app.analytics2.TrackHomeScreenShown
import kotlinx.coroutines.withContext
import features.isRecommended
import features.isSaved

class CountFriendsJob(
    private val viewModel: MapViewModel,
    private val features: List<QueriedFeature>,
) {

    suspend fun invoke() {
        // This is null when categories are unset or none is a friends category, which reports
        // addFriendsShown as false.
        val friendsCategory = viewModel.categoriesLiveData.value?.firstOrNull { it.isFriends() }
        val savedCount = features.count { it.feature.isSaved() }
        val recommendedCount = features.count { it.feature.isRecommended() }
        val tracker = viewModel.homeScreenEvents
        withContext(tracker.defaultDispatcher) {
            TrackHomeScreenShown(
                numSavedPlaces = savedCount,
                numRecommendedPlaces = recommendedCount,
                addFriendsShown = friendsCategory != null,
                tracker = tracker,
            ).track()
        }
    }
}
