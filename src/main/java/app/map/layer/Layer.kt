package app.map.layer

import app.map.anchor.AnchorValue
import app.map.property.LayerProperty
import com.mapbox.maps.extension.style.utils.TypeUtils

/**
 * Base of the app's own style layers (layers.SymbolLayer, layers.StandardLayer): a map style
 * layer whose subclass names its type and sets its properties one LayerProperty at a time.
 */
abstract class Layer : com.mapbox.maps.extension.style.layers.Layer() {

    abstract fun getTypeName(): String

    override fun getType(): String = getTypeName()

    fun updateProperty(property: LayerProperty) {
        val value = property.value
        setProperty(property.propertyName, TypeUtils.wrapToValue(if (value is AnchorValue) value.value else value))
    }
}
