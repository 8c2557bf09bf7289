package app.explore.model

import com.mapbox.maps.QueriedFeature
import app.analytics2.TrackHomeScreenShown
import kotlinx.coroutines.withContext
import app.features.FeatureUtils

class CountFriendsJob(
    private val viewModel: MapViewModel,
    private val features: List<QueriedFeature>,
) {

    suspend fun invoke() {
        // A null category list or no friends category reports false.
        val friendsCategory = viewModel.categoryLiveData.value?.firstOrNull { it.isFriends() }
        // Saved and recommended counts are independent, so a feature matching both is counted in
        // each.
        val savedCount = features.count { FeatureUtils.isSaved(it.feature) }
        val recommendedCount = features.count { FeatureUtils.isRecommended(it.feature) }
        val tracker = viewModel.homeScreenEvents
        withContext(tracker.defaultDispatcher) {
            TrackHomeScreenShown(
                savedPlacesCount = savedCount,
                recommendedPlacesCount = recommendedCount,
                friendsRecommendedCount = friendsCategory != null,
                homeScreenEvents = tracker,
            ).invoke()
        }
    }
}
