/*
 * Carries a Mapbox GeoJSON Feature as a MapEvent.
 */
package app.explore.model

import com.mapbox.geojson.Feature

data class UpdateSelectedFeature(val feature: Feature) : MapEvent()
