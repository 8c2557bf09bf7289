package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager

/*
 * Stand-ins for the Mapbox SDK's style-layer extensions (not served): a layer keeps its
 * properties, and once added to a style it writes them through to it.
 */

abstract class Layer {
    abstract val layerId: String
    open var sourceId: String? = null
    protected val properties = HashMap<String, Value>()
    private var delegate: MapboxStyleManager? = null

    abstract fun getType(): String

    protected fun setProperty(name: String, value: Value) {
        properties[name] = value
        delegate?.setStyleLayerProperty(layerId, name, value)
    }

    internal fun bindTo(style: MapboxStyleManager, position: LayerPosition?) {
        val all = HashMap(properties)
        all["id"] = Value(layerId)
        all["type"] = Value(getType())
        sourceId?.let { all["source"] = Value(it) }
        style.addStyleLayer(Value(all), position)
        style.putLayerObject(layerId, this)
        delegate = style
    }
}

fun MapboxStyleManager.addLayer(layer: Layer) {
    layer.bindTo(this, null)
}

fun MapboxStyleManager.addLayerAbove(layer: Layer, above: String?) {
    layer.bindTo(this, LayerPosition(above, null, null))
}

fun MapboxStyleManager.addLayerBelow(layer: Layer, below: String?) {
    layer.bindTo(this, LayerPosition(null, below, null))
}

/**
 * In this stub, getLayerAs returns the very object that was added, whereas the SDK builds a new
 * layer from the style's stored properties for each call.
 */
inline fun <reified T> MapboxStyleManager.getLayerAs(layerId: String): T? = getLayerObject(layerId) as? T
