package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

/** Stand-in for the Mapbox SDK's SymbolLayer (not served): the symbol properties that the code sets, kept as style properties. */
class SymbolLayer(override val layerId: String, sourceId: String) : Layer() {
    init {
        this.sourceId = sourceId
    }

    override fun getType() = "symbol"

    /**
     * Only icon-image, icon-allow-overlap and filter can be set here, whereas the SDK's
     * SymbolLayer offers every symbol property.
     */
    fun iconImage(iconImage: Expression): SymbolLayer = apply { setProperty("icon-image", iconImage) }

    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer = iconAllowOverlap(Expression.literal(iconAllowOverlap))

    fun iconAllowOverlap(iconAllowOverlap: Expression): SymbolLayer = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }

    fun filter(filter: Expression): SymbolLayer = apply { setProperty("filter", filter) }
}

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
