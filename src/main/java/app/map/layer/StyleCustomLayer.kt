/*
 * Wraps a custom layer host as a style layer of type "custom". Adding it to a style registers the
 * host first and then applies the layer's properties.
 */
package app.map.layer

import app.media2.FormatRouter
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.maps.CustomLayerHost
import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapboxStyleManager

class StyleCustomLayer(
    @JvmField val layerId: String,
    host: FormatRouter
) : Layer() {
    @JvmField
    val host: CustomLayerHost = host

    override fun getLayerId(): String = layerId

    override fun getType(): String = "custom"

    /**
     * Only the Expected from adding the layer is returned. setStyleLayerProperties then runs on
     * the same id, and its outcome is not returned.
     */
    public override fun addToStyle(delegate: MapboxStyleManager, propertiesValue: Value, lp: LayerPosition?): Expected<String, None> {
        val idFrom = layerId
        val result = delegate.addStyleCustomLayer(idFrom, host, lp)
        delegate.setStyleLayerProperties(idFrom, propertiesValue)
        return result
    }
}
