/*
 * A coroutine body that turns each map feature into an item and reports the angle feature's
 * selection with those items to the view model. It then builds the card list on the view model's
 * dispatcher and posts it.
 */
package app.map2

import com.mapbox.geojson.Feature
import geo.FeatureUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ApplyFeaturesContinuation(
    val viewModel: MapViewModel,
    val features: List<Feature>,
    val angleFeature: Feature,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = features.map { FeatureUtils.toItem(it) }
        viewModel.onTagsChanged(FeatureUtils.toSelection(angleFeature), items)
        val list = withContext(viewModel.dispatcher, PinCardListBuilder(features, angleFeature, viewModel))
        // Passing true asks observers to scroll to the first position.
        viewModel.searchResultsLiveData.postValue(StepListWrapper(list, true))
    }
}
