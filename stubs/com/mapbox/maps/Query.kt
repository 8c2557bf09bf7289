package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature

/*
 * Stand-ins for the Mapbox SDK's feature-query types in com.mapbox.maps (not served). The
 * stand-in MapboxMap answers queries from the GeoJSON sources that the code filled.
 */

class RenderedQueryGeometry(val screenBox: ScreenBox)

class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class SourceQueryOptions(val sourceLayerIds: List<String>?, val filter: Value)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Value)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

class QueriedSourceFeature(val queriedFeature: QueriedFeature)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

fun interface QuerySourceFeaturesCallback {
    fun run(features: Expected<String, List<QueriedSourceFeature>>)
}
