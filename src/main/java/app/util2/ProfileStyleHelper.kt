/*
 * Builds and tears down two sets of Mapbox symbol layers. updateLayers adds the set with
 * layer_map_loading and layer_main_map, and removeSearchLayers deletes exactly those eight ids.
 * addLoadingLayers adds the set with layer_category_loading and layer_main_category, and
 * removeLoadingLayers deletes exactly those eight ids. Both add methods share addSearchLayer and
 * the same dots, user and selected ids, so layer ids must stay unique within a style: run the
 * matching remover before adding the other set.
 */
package app.util2

import P9.a_2 as ExpressionBuilder
import android.net.Uri
import app.deeplink.JsonEventSink
import app.map.style.StyleLambda as LayerBlock
import app.map.marker.MarkerLambda as LoadingLayerBlock
import app.map.marker.SymbolLayerStyler as LayerStyleBlock
import app.map.property.LayerProperty
import com.bumptech.glide.c_2
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression as StyleExpression
import app.util6.u_2
import com.mapbox.maps.extension.style.layers.addLayer
import layers.SymbolLayer
import mapsearch.ResponseKind
import org.json.JSONObject
import symbols.SymbolPlacement
import symbols.TextAnchor
import symbols.TextJustify

class ProfileStyleHelper(
    // Variant selector: 8 adds and removes the map's layers, 24 takes resolved links.
    @JvmField val kind: Int
) : JsonEventSink {

    companion object {
        /**
         * Matching is exact and case-sensitive, so "recommend", an empty string or any other value
         * gives ResponseKind.UNKNOWN.
         */
        @JvmStatic
        fun parseKind(str: String): ResponseKind {
            return if ("RECOMMEND" == str) {
                ResponseKind.RECOMMEND
            } else if ("SAVE" == str) {
                ResponseKind.SAVE
            } else {
                ResponseKind.UNKNOWN
            }
        }

        /**
         * Removes the ids that addLoadingLayers adds, one for one. Each call's result is not
         * checked, so ids missing from the style are passed over without a signal here.
         */
        @JvmStatic
        fun removeLoadingLayers(style: Style) {
            style.removeStyleLayer("layer_dots")
            style.removeStyleLayer("layer_category_loading")
            style.removeStyleLayer("layer_user_loading")
            style.removeStyleLayer("layer_main_user")
            style.removeStyleLayer("layer_not_context_dots")
            style.removeStyleLayer("layer_main_category")
            style.removeStyleLayer("SEARCH_LAYER")
            style.removeStyleLayer("layer_selected")
        }

        /**
         * Removes the ids that updateLayers adds, one for one, including layer_map_loading and
         * layer_main_map. Despite its name, it removes more than the search layer.
         */
        @JvmStatic
        fun removeSearchLayers(style: Style) {
            style.removeStyleLayer("layer_dots")
            style.removeStyleLayer("layer_map_loading")
            style.removeStyleLayer("layer_user_loading")
            style.removeStyleLayer("layer_not_context_dots")
            style.removeStyleLayer("layer_main_user")
            style.removeStyleLayer("layer_main_map")
            style.removeStyleLayer("SEARCH_LAYER")
            style.removeStyleLayer("layer_selected")
        }

        /**
         * Starts a Mapbox "*" (product) expression and lets LayerBlock(9) fill in its operands
         * before building it.
         */
        @JvmStatic
        fun buildFilter(): StyleExpression {
            val block = LayerBlock(9)
            val expressionBuilder = ExpressionBuilder("*")
            block.invoke(expressionBuilder)
            return expressionBuilder.build()
        }

        /**
         * Sets all text properties on a symbol layer; the caller's flag only controls
         * text-allow-overlap.
         */
        @JvmStatic
        fun applyTextStyle(symbolLayer: SymbolLayer, boolean: Boolean) {
            val textJustify = TextJustify.DEFAULT
            symbolLayer.updateProperty(LayerProperty("text-justify", textJustify))
            val textOffset: StyleExpression = u_2.B(LayerBlock(10))
            symbolLayer.updateProperty(LayerProperty("text-offset", textOffset))
            val textAnchor = TextAnchor.DEFAULT
            symbolLayer.updateProperty(LayerProperty("text-anchor", textAnchor))
            val block = LayerBlock(12)
            // In Mapbox, a "step" expression picks its output by comparing an input against stop
            // thresholds; LayerBlock(12) supplies the input and the stops.
            val expressionBuilder = ExpressionBuilder("step")
            block.invoke(expressionBuilder)
            val textField: StyleExpression = expressionBuilder.build()
            symbolLayer.updateProperty(LayerProperty("text-field", textField))
            // With text-optional set, the symbol can still be placed without its label when the
            // text collides.
            symbolLayer.updateProperty(LayerProperty("text-optional", true))
            symbolLayer.updateProperty(LayerProperty("text-allow-overlap", boolean))
            val symbolPlacement = SymbolPlacement.DEFAULT
            symbolLayer.updateProperty(LayerProperty("symbol-placement", symbolPlacement))
            // Mapbox measures max width and letter spacing in ems and text-size in pixels.
            symbolLayer.updateProperty(LayerProperty("text-max-width", 50.0))
            symbolLayer.updateProperty(LayerProperty("text-letter-spacing", 0.02))
            symbolLayer.updateProperty(LayerProperty("text-size", 13.0))
            // Listed as a font stack, so glyphs missing from the first font can come from the
            // second.
            val fonts = listOf("Inter Bold", "Rubik Bold")
            symbolLayer.updateProperty(LayerProperty("text-font", fonts))
            symbolLayer.updateProperty(LayerProperty("text-color", "#212B37"))
        }
    }

    /**
     * Layers added later draw above earlier ones, so layer_selected ends up on top, with the
     * search layer just below it.
     */
    fun updateLayers(style: Style, boolean_2: Boolean) {
        // Removes the base style's POI labels only when asked. The existence check leaves styles
        // that lack that layer untouched.
        if (boolean_2 && style.styleLayerExists("poi-label")) {
            style.removeStyleLayer("poi-label")
        }
        style.addLayer(c_2.y0("layer_dots", "source_map_dots_loading", LayerBlock(5)))
        style.addLayer(c_2.y0("layer_map_loading", "source_map_loading", LayerBlock(11)))
        style.addLayer(c_2.y0("layer_user_loading", "source_user_loading", LayerBlock(22)))
        style.addLayer(c_2.y0("layer_not_context_dots", "source_not_context_dots", LayerStyleBlock(this, 5)))
        style.addLayer(c_2.y0("layer_main_user", "source_main_user", LayerStyleBlock(this, 6)))
        style.addLayer(c_2.y0("layer_main_map", "source_main_map", LayerStyleBlock(this, 7)))
        // Placed between layer_main_map and layer_selected, so search results draw under the
        // selection but above the other map layers.
        addSearchLayer(style)
        style.addLayer(c_2.y0("layer_selected", "source_selected", LayerStyleBlock(this, 8)))
    }

    /**
     * Uses the same stacking order as updateLayers, with category layers in place of the map ones.
     * The search layer goes just below layer_selected here as well.
     */
    fun addLoadingLayers(style: Style) {
        style.addLayer(c_2.y0("layer_dots", "source_map_dots_loading", LayerBlock(29)))
        style.addLayer(c_2.y0("layer_category_loading", "source_category_loading", LoadingLayerBlock(0)))
        style.addLayer(c_2.y0("layer_user_loading", "source_user_loading", LayerBlock(6)))
        style.addLayer(c_2.y0("layer_main_category", "source_main_category", LayerStyleBlock(this, 0)))
        style.addLayer(c_2.y0("layer_not_context_dots", "source_not_context_dots", LayerStyleBlock(this, 1)))
        style.addLayer(c_2.y0("layer_main_user", "source_main_user", LayerStyleBlock(this, 2)))
        addSearchLayer(style)
        style.addLayer(c_2.y0("layer_selected", "source_selected", LayerStyleBlock(this, 3)))
    }

    /**
     * Called by both add methods, and it adds SEARCH_LAYER with no existence check, so a second
     * call while the layer is present repeats its id.
     */
    fun addSearchLayer(style: Style) {
        style.addLayer(c_2.y0("SEARCH_LAYER", "SEARCH_SOURCE_ID", LayerStyleBlock(this, 4)))
    }

    override fun handleJson(obj1: JSONObject?) {
    }

    override fun handleUri(uri: Uri) {
    }
}
