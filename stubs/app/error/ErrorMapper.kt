package app.error

import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Stands for the Mapbox style DSL's expression functions under the name the map layers call:
 * conditional is switchCase (["case", condition, output, fallback]) and gte compares two
 * expressions, handing on to the Expression stand-in.
 */
object ErrorMapper {
    @JvmStatic
    fun conditional(condition: Expression, output: Expression, fallback: Expression): Expression =
        Expression.ExpressionBuilder("case").addArgument(condition).addArgument(output).addArgument(fallback).build()

    @JvmStatic
    fun gte(left: Expression, right: Expression): Expression = Expression.gte(left, right)
}
