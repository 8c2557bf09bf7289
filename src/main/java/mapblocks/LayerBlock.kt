package mapblocks

import app.map.anchor.IconAnchor
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder
import layers.SymbolLayer

/**
 * The map's fixed layer presets that ProfileStyleHelper applies, picked by kind: the loading
 * layers (0, 5, 6, 11, 22, 29) are symbol layers showing each feature's "property_image", and
 * 9, 10 and 12 fill the labels' sort key, offset and text expressions.
 */
class LayerBlock(private val kind: Int) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (kind) {
            // Dots are centred on their point; the other loading layers are pins.
            5, 29 -> (target as SymbolLayer).withIconImage(Expression.get("property_image"))
                .withIconAllowOverlap()
                .withIconAnchor(IconAnchor.CENTER)

            0, 6, 11, 22 -> (target as SymbolLayer).withIconImage(Expression.get("property_image"))
                .withIconAllowOverlap()
                .withIconAnchor(IconAnchor.BOTTOM_LEFT)

            // ["*", ["get", "symbol-sort-key"], -1]: a higher key draws first.
            9 -> (target as ExpressionBuilder).addArgument(Expression.get("symbol-sort-key"))
                .addArgument(Expression.literal(-1.0))

            // The label sits one line below the point.
            10 -> (target as ExpressionBuilder).addArgument(
                Expression(listOf(Expression.literal(0.0), Expression.literal(1.0)))
            )

            // ["step", ["zoom"], "", 16, ["get", "TITLE"]]: titles show from zoom 16 up.
            12 -> (target as ExpressionBuilder).addArgument(Expression.zoom())
                .addArgument(Expression.literal(""))
                .addArgument(Expression.literal(16L))
                .addArgument(Expression.get("TITLE"))
        }
    }
}
