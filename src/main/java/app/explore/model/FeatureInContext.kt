/*
 * Pairs a map feature with the search context it belongs to.
 */
package app.explore.model

import com.mapbox.geojson.Feature

data class FeatureInContext(
    val feature: Feature,
    val context: SearchFeatureContext,
)
