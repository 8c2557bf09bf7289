package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

/*
 * Stand-ins for the Mapbox SDK's GeoJSON and vector sources (not served). A GeoJSON source keeps
 * its features (the stand-in map answers queries from them); a vector source keeps its tile URLs
 * and loads no tiles.
 */

class GeoJsonSource(sourceId: String) : Source(sourceId) {
    var features: List<Feature> = emptyList()
        private set

    override fun getType() = "geojson"

    fun featureCollection(featureCollection: FeatureCollection): GeoJsonSource = apply {
        features = featureCollection.features().orEmpty()
        setProperty("data", Value(featureCollection.toJson()))
    }
}

class VectorSource(sourceId: String) : Source(sourceId) {
    override fun getType() = "vector"

    fun tiles(tiles: List<String>): VectorSource = apply { setProperty("tiles", Value(tiles.map { Value(it) })) }
}

fun geoJsonSource(id: String, block: GeoJsonSource.() -> Unit = {}): GeoJsonSource = GeoJsonSource(id).apply(block)

fun vectorSource(id: String, block: VectorSource.() -> Unit): VectorSource = VectorSource(id).apply(block)
