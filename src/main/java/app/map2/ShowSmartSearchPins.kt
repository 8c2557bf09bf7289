/*
 * SubscriptionResult carrying the map features to show as smart search pins.
 */
package app.map2

import com.mapbox.geojson.Feature

data class ShowSmartSearchPins(val features: ArrayList<Feature>) : SubscriptionResult()
