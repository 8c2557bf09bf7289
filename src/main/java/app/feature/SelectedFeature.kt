package app.feature

import com.mapbox.geojson.Feature

/** The map feature the home map selects. */
data class SelectedFeature(val feature: Feature)
