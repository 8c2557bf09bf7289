package com.mapbox.maps.extension.style.sources

import com.mapbox.bindgen.Value
import com.mapbox.maps.MapboxStyleManager

/*
 * Stand-ins for the Mapbox SDK's style-source extensions (not served): a source keeps its
 * properties, and once added to a style it writes them through to it.
 */

abstract class Source(val sourceId: String) {
    protected val properties = HashMap<String, Value>()
    private var delegate: MapboxStyleManager? = null

    abstract fun getType(): String

    protected fun setProperty(name: String, value: Value) {
        properties[name] = value
        delegate?.setStyleSourceProperty(sourceId, name, value)
    }

    internal fun bindTo(style: MapboxStyleManager) {
        val all = HashMap(properties)
        all["type"] = Value(getType())
        style.addStyleSource(sourceId, Value(all))
        style.putSourceObject(sourceId, this)
        delegate = style
    }
}

fun MapboxStyleManager.addSource(source: Source) {
    source.bindTo(this)
}

inline fun <reified T : Source> MapboxStyleManager.getSourceAs(sourceId: String): T? = getSourceObject(sourceId) as? T

fun MapboxStyleManager.getSource(sourceId: String): Source? = getSourceObject(sourceId) as? Source
