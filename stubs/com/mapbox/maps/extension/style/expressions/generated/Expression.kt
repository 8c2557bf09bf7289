package com.mapbox.maps.extension.style.expressions.generated

import com.mapbox.bindgen.Value

/**
 * Stand-in for the Mapbox SDK's style Expression (not served): an expression is a Value, either a
 * literal or a list whose first element is the operator's name, as in the style JSON. The
 * stand-in map keeps expressions in layer properties; it evaluates none.
 */
class Expression : Value {
    constructor(value: Double) : super(value)
    constructor(value: Long) : super(value)
    constructor(value: Boolean) : super(value)
    constructor(value: String) : super(value)
    constructor(value: List<Value>) : super(value)
    constructor(value: HashMap<String, Value>) : super(value)

    var literalValue: Any? = null

    class ExpressionBuilder(private val operator: String) {
        private val arguments = ArrayList<Value>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }

        fun build(): Expression = Expression(listOf<Value>(Value(operator)) + arguments)
    }

    companion object {
        private fun operation(operator: String, vararg arguments: Expression): Expression =
            ExpressionBuilder(operator).apply { arguments.forEach { addArgument(it) } }.build()

        fun all(vararg expressions: Expression): Expression = operation("all", *expressions)

        fun get(key: String): Expression = operation("get", literal(key))

        fun zoom(): Expression = operation("zoom")

        fun gt(left: Expression, right: Expression): Expression = operation(">", left, right)

        fun gte(left: Expression, right: Expression): Expression = operation(">=", left, right)

        fun literal(value: String): Expression = Expression(value).apply { literalValue = value }

        fun literal(value: Long): Expression = Expression(value).apply { literalValue = value }

        fun literal(value: Double): Expression = Expression(value).apply { literalValue = value }

        fun literal(value: Boolean): Expression = Expression(value).apply { literalValue = value }
    }
}
