/*
 * Builds markers for the main-category features and pushes them to the map source
 * source_main_category. Each feature is handled in its own async coroutine on the caller's scope.
 * Features with a name or description are also collected into features, and every feature goes to
 * one of the featureMarkerManager placement calls or gets a plain place icon. After all coroutines
 * finish, a one-time layer reordering runs if categories were just loaded. Then the source is set,
 * FilterFeaturesTask runs on the collected features, the selection is restored and the source is
 * set again.
 */
package app.map3

import com.mapbox.geojson.Feature
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.Companion.literal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import mapfeature.categoryKey
import mapfeature.description
import mapfeature.isFollowingFeature
import mapfeature.isNewSavedFeature
import mapfeature.isRecommendedFeature
import mapfeature.isSavedFeature
import mapfeature.isTopSavedFeature
import mapfeature.isTrendingFeature
import mapfeature.markerIcon
import mapfeature.markerSelectedIcon
import mapfeature.name
import mapfeature.savedCount
import mapstyle.ErrorMapper

class MainCategoryUpdater(
    private val mainFeatures: MutableList<Feature>,
    private val screen: BaseMapFragment<*>,
    private val features: ArrayList<Feature>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mainFeatures
            .map { feature ->
                scope.async {
                    // Only features with some text go into features, which FilterFeaturesTask
                    // later receives; the marker is assigned either way.
                    if (feature.name.isNotEmpty() || feature.description.isNotEmpty()) {
                        features += feature
                    }
                    with(screen.featureMarkerManager) {
                        val mapView = screen.mapView2
                        val categories = screen.categories
                        val categoryKey = feature.categoryKey
                        val savedPlacesCount = feature.savedCount
                        // True once categories are loaded; without it the new-saved, trending and
                        // top-saved branches are skipped and those features fall through to the
                        // later branches.
                        val localCategories = categories != null
                        // Branches are tried in order and the first match wins, so a feature that
                        // is both saved and trending gets the saved marker.
                        return@async when {
                            feature.isSavedFeature -> placeFeatureMarker(
                                feature,
                                mapView,
                                localCategories
                            )
                            feature.isRecommendedFeature -> placeRecommendedMarker(
                                feature,
                                mapView
                            )
                            feature.isNewSavedFeature && localCategories -> placeNewSavedMarker(
                                feature,
                                mapView,
                                false
                            )
                            feature.isTrendingFeature && localCategories -> placeTrendingMarker(
                                feature,
                                mapView,
                                false
                            )
                            feature.isTopSavedFeature && localCategories -> placeTopSavedMarker(
                                feature,
                                mapView,
                                false
                            )
                            feature.isFollowingFeature -> placeFollowingMarker(
                                feature,
                                mapView,
                                savedPlacesCount
                            )
                            // Fallback for features with few saves and no category: savedCount 2
                            // with a null or empty categoryKey gets icon_place, while savedCount
                            // 3, or any non-empty categoryKey, goes to placeCategoryMarker.
                            savedPlacesCount < 3
                                    && categoryKey.isNullOrEmpty() -> {
                                feature.markerIcon = "icon_place"
                                feature.markerSelectedIcon = "icon_place_selected"
                                feature
                            }
                            else -> placeCategoryMarker(
                                categoryKey,
                                savedPlacesCount,
                                feature,
                                mapView,
                                categories
                            )
                        }
                    }
                }
            }
            .awaitAll()
        if (screen.isCategoriesLoaded) {
            // The flag is cleared here, so the layer moves and the filter run once per categories
            // load rather than on every update.
            screen.isCategoriesLoaded = false
            // The second LayerPosition argument names the layer to sit below, so the user layer
            // and the dots layer are both placed under layer_main_category.
            screen.mapView2.mapboxMap.style
                ?.moveStyleLayer("layer_main_user", LayerPosition(null, "layer_main_category", null))
            screen.mapView2.mapboxMap.style
                ?.moveStyleLayer(
                    "layer_not_context_dots",
                    LayerPosition(null, "layer_main_category", null)
                )
            screen.mainUserLayer?.apply {
                // The main user layer gets a filter built from the camera zoom compared with 16.
                withFilter(
                    ErrorMapper.match(
                        ErrorMapper.gt(Expression.zoom(), literal(16L)),
                        literal(true),
                        literal(false)
                    )
                )
            }
        }
        // The source is set before FilterFeaturesTask runs and again after reselectFeature, so the
        // second call carries whatever those steps change in mainFeatures.
        screen.setSourceFeatures("source_main_category", mainFeatures)
        // coroutineScope suspends until FilterFeaturesTask and any children it starts in this
        // scope have completed.
        coroutineScope { FilterFeaturesTask(screen, features, false)(this) }
        screen.reselectFeature(mainFeatures)
        screen.setSourceFeatures("source_main_category", mainFeatures)
    }
}
