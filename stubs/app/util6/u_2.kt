package app.util6

import P9.a_2
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * Stands for the Mapbox style DSL's switchCase under its shortened name: B builds a "case"
 * expression whose conditions and outputs the block adds.
 */
object u_2 {
    @JvmStatic
    fun B(block: (a_2) -> Any?): Expression = a_2("case").also { block(it) }.b()
}
