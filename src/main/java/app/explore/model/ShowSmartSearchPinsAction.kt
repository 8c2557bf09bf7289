/*
 * Map event carrying a list of map features.
 */
package app.explore.model

import com.mapbox.geojson.Feature

data class ShowSmartSearchPins(val features: List<Feature>) : MapEvent()
