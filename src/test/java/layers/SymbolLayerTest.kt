package layers

import app.map.anchor.IconAnchor
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.addLayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home map's pin layers are SymbolLayers: what they set must reach the map style, before and after they are added. */
@RunWith(RobolectricTestRunner::class)
class SymbolLayerTest {
    @Test
    fun symbolLayerPropertiesReachTheStyle() {
        val style = Style("mapbox://styles/test")
        val layer = SymbolLayer("layer_main_user", "source_user").withIconAnchor(IconAnchor.BOTTOM_LEFT)
        style.addLayer(layer)
        layer.withIconAllowOverlap()

        fun property(name: String) = style.getStyleLayerProperty("layer_main_user", name).value.contents
        assertEquals(
            listOf("symbol", "source_user", "bottom-left", true),
            listOf(property("type"), property("source"), property("icon-anchor"), property("icon-allow-overlap"))
        )
    }
}
