package app.map.layer

import app.map.anchor.AnchorValue
import app.map.property.LayerProperty
import com.mapbox.bindgen.Value

/**
 * Base of the app's own style layers (layers.SymbolLayer, layers.StandardLayer): a map style
 * layer whose subclass names its type and sets its properties one LayerProperty at a time.
 */
abstract class Layer : com.mapbox.maps.extension.style.layers.Layer() {

    abstract fun getTypeName(): String

    override fun getType(): String = getTypeName()

    fun updateProperty(property: LayerProperty) {
        setProperty(property.propertyName, toValue(property.value))
    }

    private fun toValue(value: Any): Value = when (value) {
        is Value -> value
        is Boolean -> Value(value)
        is Int -> Value(value.toLong())
        is Long -> Value(value)
        is Number -> Value(value.toDouble())
        is AnchorValue -> Value(value.value)
        is List<*> -> Value(value.map { toValue(it!!) })
        else -> Value(value.toString())
    }
}
