/*
 * Describes a map style layer whose type name is chosen from an integer code.
 */
package layers

import app.map.layer.Layer

class StandardLayer(override val layerId: String, private val type: Int) : Layer(){
    /**
     * Takes the type first and also sets the source id.
     */
    constructor(type: Int, layerId: String, sourceId: String): this(layerId, type) {
        this.sourceId = sourceId
    }

    /**
     * Codes run from 0 to 12; for example 3 gives fill-extrusion and 4 gives fill. Any other
     * value, negative or above 12, yields slot.
     */
    override fun getTypeName(): String {
        return when (type) {
            0 -> "background"
            1 -> "circle"
            2 -> "clip"
            4 -> "fill"
            3 -> "fill-extrusion"
            5 -> "heatmap"
            6 -> "hillshade"
            7 -> "line"
            8 -> "location-indicator"
            9 -> "model"
            11 -> "raster-particle"
            10 -> "raster"
            12 -> "sky"
            else -> "slot"
        }
    }
}
