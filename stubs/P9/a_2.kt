package P9

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.utils.TypeUtils

/**
 * Stands for the Mapbox style DSL's expression builder under its shortened name, handing on to
 * the Expression stand-in: b holds the arguments, a adds one, b() and build() make the expression,
 * c and f add an "==" comparison and e a ">=" one from a nested block, d adds ["get", key], g a
 * string and h a literal list.
 */
class a_2(private val operator: String) {
    @JvmField
    val b = ArrayList<Expression>()

    fun a(expression: Expression) {
        b.add(expression)
    }

    fun b(): Expression = Expression.ExpressionBuilder(operator).apply { b.forEach { addArgument(it) } }.build()

    fun build(): Expression = b()

    fun c(block: (a_2) -> Any?) = nested("==", block)

    fun d(key: String) {
        b.add(Expression.get(key))
    }

    fun e(block: (a_2) -> Any?) = nested(">=", block)

    fun f(block: (a_2) -> Any?) = nested("==", block)

    fun g(value: String) {
        b.add(Expression.literal(value))
    }

    fun h(values: List<Any>) {
        b.add(Expression(listOf(Expression.literal("literal"), TypeUtils.wrapToValue(values))))
    }

    private fun nested(operator: String, block: (a_2) -> Any?) {
        b.add(a_2(operator).also { block(it) }.b())
    }
}
