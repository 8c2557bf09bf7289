/*
 * Bundles a map feature with an optional search feature and refresh/move flags.
 */
package app.map2

import com.mapbox.geojson.Feature

data class ClickableFeature(
    val feature: Feature,
    val forceUpdate: Boolean = false,
    val searchFeature: Feature? = null,
    val move: Boolean = false
)
