/*
 * Holds a zoom level and a center coordinate for a map position.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class SelectFeatureMapPosition(val zoom: Double, val center: LatLng)
