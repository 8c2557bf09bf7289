/*
 * Runs a text search of the converted query over the converted features, then builds cards on the
 * default dispatcher and posts them to cardsLiveData with needUpdate set.
 */
package app.explore.model

import com.mapbox.geojson.Feature
import feature.FeatureUtils
import kotlinx.coroutines.withContext

private suspend fun PinViewModel.featuresLoadCoroutine(query: Feature, featureCollection: List<Feature>) {
    val pinVM = this


    val searchableFeatures = featureCollection.map { FeatureUtils.toSearch(it) }
    pinVM.runTextSearch(query = FeatureUtils.toQuery(query), searchableFeatures)
    val cards = withContext(pinVM.defaultDispatcher) { MapPinCardsBuilder(pinVM, query, featureCollection) }
    pinVM.cardsLiveData.value = StepListWrapper(cards, needUpdate = true)
}
