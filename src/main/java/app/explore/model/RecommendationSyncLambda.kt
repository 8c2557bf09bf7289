/*
 * Applies a location recommendation to the map view model in three steps. It may schedule a
 * notification for the first recommended category and apply SetShouldShowNotificationRecommend to
 * the settings store. It may then reselect a pin card for the recommendation's location. Finally
 * it replaces the matching slider item's state.
 */
package app.explore.model

import androidx.datastore.preferences.core.edit
import app.preferences.SetShouldShowNotificationRecommend
import app.preferences.SettingsRepository
import app.repository.GetPinCardCall
import app.repository.IndexedFlow
import app.repository.MapPinCardRepository
import app.ui.util.ViewHelpers
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.step.LocationRecommendationData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mapfeature.FeatureUtils

internal suspend fun RecommendationSyncLambda(viewModel: MapViewModel, data: LocationRecommendationData) {
    val currentSelection = viewModel.selectedCardLiveData.d()
    val currentFeature = currentSelection?.feature
    val currentLocationId = currentFeature?.let { FeatureUtils.featureId(it) }
    // True when the selected feature's id is null or empty, or equals the literal "ADDRESS"; both
    // checks read the same featureId.
    val locationChanged = currentLocationId.isNullOrEmpty() ||
        currentFeature?.let { FeatureUtils.featureId(it) } == "ADDRESS"

    // Only the first category flagged isRecommended is used; with none, nothing is scheduled or
    // edited.
    data.allCategories.firstOrNull { it.isRecommended }?.let { recommendedOption ->
        val settings = viewModel.preferencesHelper as SettingsRepository
        // The value IndexedFlow yields for 29 is read once from the data store, and the
        // notification and edit happen only when it is true.
        if (IndexedFlow(settings.dataStore.data, 29).first() as Boolean) {
            ViewHelpers.scheduleNotification(
                viewModel.workManager,
                viewModel.json,
                NotificationWorkerParam(
                    "SUGGESTION_BASED_ON_REC",
                    recommendedOption.id,
                    recommendedOption.name,
                    11111
                )
            )
            (viewModel.preferencesHelper as SettingsRepository).dataStore.edit(SetShouldShowNotificationRecommend())
        }
    }

    if (currentSelection != null) {
        val targetFeature = currentFeature
        // The lookup needs a current selection with a feature and locationChanged; otherwise the
        // selection is left as is.
        if (targetFeature != null && locationChanged) {
            val locationId = data.locationId
            val repository = viewModel.mapPlacesRepository as MapPinCardRepository
            // The card is fetched on the repository's I/O dispatcher and applied on the main
            // dispatcher; a null card skips SelectPinEffect.
            val locationCard: MapPinCard? = withContext(repository.ioDispatcher) {
                GetPinCardCall(repository, locationId)
            }
            if (locationCard != null) {
                withContext(viewModel.mainDispatcher) {
                    SelectPinEffect(viewModel, locationCard)
                }
            }
        }
    }

    // Only the first slider item with this locationId is replaced; with no match the list stays
    // unchanged.
    val index = viewModel.sliderItems.indexOfFirst { it.locationId == data.locationId }
    if (index >= 0) {
        viewModel.sliderItems[index] = data.recommendationState
    }
}
