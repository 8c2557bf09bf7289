/*
 * Pairs a possibly null map feature with a scroll-to-position flag.
 */
package app.explore.model

import com.mapbox.geojson.Feature

data class SearchDataWrapper(val feature: Feature?, val scrollToPosition: Boolean)
