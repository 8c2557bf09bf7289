/*
 * Pairs two lists of map features, kept apart by category and user.
 */
package app.map.marker

import com.mapbox.geojson.Feature

class MarkerFeatures(
    @JvmField val categoryFeatures: List<Feature>,
    @JvmField val userFeatures: List<Feature>,
)
