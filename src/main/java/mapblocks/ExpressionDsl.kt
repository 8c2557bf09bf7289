package mapblocks

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

/**
 * Builds a literal expression (["literal", value]) whose value the block adds.
 */
object ExpressionDsl {
    fun build(block: (ExpressionBuilder) -> Unit): Expression =
        ExpressionBuilder("literal").also(block).build()
}
