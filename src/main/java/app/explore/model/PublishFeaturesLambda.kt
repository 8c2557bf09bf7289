/*
 * Publishes the features held in featuresRef to the view model's feature source as one collection,
 * starts a text search built from restoreTarget and scoped to the visible cards' ids, then posts
 * those cards with neverHideShowMore set.
 */
package app.explore.model

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import kotlin.jvm.internal.Ref
import mapfeature.FeatureUtils

internal fun PublishFeaturesLambda(
    viewModel: MapViewModel,
    featuresRef: Ref.ObjectRef<List<Feature>>,
    visibleCards: List<StepItem>,
    restoreTarget: Feature
) {
    // featuresRef.element is read at call time, so whichever list the ref holds at that moment is
    // what gets published.
    val collection = FeatureCollection.fromFeatures(featuresRef.element)
    viewModel.featureSource.k(collection)
    val cardIds = visibleCards.map { it.card.id }
    viewModel.runTextSearch(FeatureUtils.toSearchText(restoreTarget), cardIds)
    viewModel.cardsLiveData.k(StepListWrapper(visibleCards, neverHideShowMore = true))
}
