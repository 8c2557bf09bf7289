/*
 * Finds, among the features a map query returned, the one whose id equals the search's id, then
 * hands that feature (or null) and the full feature list to the home screen's applySearchResult on
 * its main dispatcher.
 */
package app.explore.model

import com.mapbox.maps.QueriedFeature
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.withContext
import mapfeature.FeatureUtils

internal suspend fun FeatureSelectionLambda(
    queriedFeatures: List<QueriedFeature>,
    home: HomeFragment,
    search: Search,
    mobileHideAdCard: MapPinCard,
    tenTapAreaFuzzyModel: AreaInfo
) {
    val features = queriedFeatures.map { it.feature }
    // indexOfFirst returns -1 when nothing matches; takeIf turns that into null, so the next line
    // yields a null target instead of indexing at -1.
    val index = features.indexOfFirst { FeatureUtils.featureId(it) == search.id }.takeIf { it >= 0 }
    val targetFeature = if (index != null) features[index] else null
    withContext(home.mainDispatcher) {
        home.applySearchResult(targetFeature, search, features, mobileHideAdCard, tenTapAreaFuzzyModel)
    }
}
