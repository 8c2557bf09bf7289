/*
 * Builds a symbol layer through chained calls. Each with-method hands one named property to
 * updateProperty and returns the same instance, so calls can be strung together in any order. The
 * source id is set at construction.
 */
package layers

import com.mapbox.maps.extension.style.expressions.generated.Expression as ExpressionLiteral
import app.map.layer.Layer
import app.map.property.LayerProperty
import app.map.anchor.IconAnchor

class SymbolLayer(override val layerId: String, sourceId: String): Layer() {
    init {
        this.sourceId = sourceId
    }

    override fun getTypeName(): String {
        return "symbol"
    }

    fun withFilter(filter: ExpressionLiteral): SymbolLayer {
        updateProperty(LayerProperty("filter", filter))
        return this
    }

    /**
     * Takes no argument; calling it always enables overlap.
     */
    fun withIconAllowOverlap(): SymbolLayer {
        updateProperty(LayerProperty("icon-allow-overlap", true))
        return this
    }

    fun withIconAnchor(iconAnchor: IconAnchor): SymbolLayer {
        updateProperty(LayerProperty("icon-anchor", iconAnchor))
        return this
    }

    fun withIconImage(iconImage: ExpressionLiteral): SymbolLayer {
        updateProperty(LayerProperty("icon-image", iconImage))
        return this
    }

    /**
     * Always sets a fixed padding of 8.0.
     */
    fun withIconPadding(): SymbolLayer {
        updateProperty(LayerProperty("icon-padding", 8.0))
        return this
    }

    /**
     * The source-layer name is passed as a plain string rather than an expression.
     */
    fun withSourceLayer(sourceLayer: String): SymbolLayer {
        updateProperty(LayerProperty("source-layer", sourceLayer))
        return this
    }

    fun withSymbolSortKey(symbolSortKey: ExpressionLiteral): SymbolLayer {
        updateProperty(LayerProperty("symbol-sort-key", symbolSortKey))
        return this
    }
}
