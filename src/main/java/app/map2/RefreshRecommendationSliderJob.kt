/*
 * Reloads and selects the location's pin card when the current selection is an untyped or address
 * feature. Then it replaces that location's entry in recommendationSliders.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import features.FeatureUtils
import kotlinx.coroutines.withContext

suspend fun MapViewModel.refreshRecommendationSlider(data: RecommendationSliderData) {
    val categoryWrapper = selectedFeatureLiveData.value

    val feature = categoryWrapper?.feature
    // The pin card is only reloaded for features without a type or of type "ADDRESS"
    val isAddress = feature?.FeatureUtils()
        .isNullOrEmpty() || feature?.FeatureUtils() == "ADDRESS"
    // With no feature, isAddress is still true because null counts as empty. These null checks are
    // what stop a reload when nothing is selected.
    if (categoryWrapper != null && feature != null && isAddress) {
        mapPlacesRepository.getPinCard(data.locationId)
            ?.let { pinCard -> withContext(mainDispatcher) { pinCardSelectCoroutine(pinCard) } }
    }

    // Replaces only the first slider with a matching locationId. If none matches, the list stays
    // unchanged and nothing is appended.
    val slidersIndex = recommendationSliders.indexOfFirst { it.locationId == data.locationId }
    if (slidersIndex >= 0) recommendationSliders[slidersIndex] = data
}
