/*
 * A SubscriptionResult that carries a map feature to select.
 */
package app.map2

import com.mapbox.geojson.Feature

data class UpdateSelectedFeature(val feature: Feature) : SubscriptionResult()
