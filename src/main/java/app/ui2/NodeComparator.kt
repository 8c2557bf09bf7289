/*
 * Orders a_2 values by their m0 field, breaking ties with hashCode so that distinct objects with
 * equal m0 are not treated as equal. Order 0 sorts m0 from largest to smallest, and any other
 * order sorts it from smallest to largest.
 */
package app.ui2

import java.util.Comparator

import androidx.compose.ui.node.a_2

class NodeComparator(
    val order: Int,
) : Comparator<Any> {

    override fun compare(
        o1: Any,
        o2: Any,
    ): Int {
        return when (order) {
            0 -> {
                val first = o1 as a_2
                val second = o2 as a_2
                // The operands are swapped here, so for m0 values 3 and 5 the call gives
                // 5.compareTo(3) = 1, and 5 sorts first.
                val compareTo = second.m0.compareTo(first.m0)
                val i = if (compareTo == 0) {
                    // If two objects share both m0 and a hash code, the result is still 0.
                    first.hashCode().compareTo(second.hashCode())
                } else {
                    compareTo
                }
                val result = i
                result
            }
            else -> {
                val first = o1 as a_2
                val second = o2 as a_2
                val compareTo = first.m0.compareTo(second.m0)
                val i = if (compareTo == 0) {
                    first.hashCode().compareTo(second.hashCode())
                } else {
                    compareTo
                }
                val result = i
                result
            }
        }
    }

    companion object {
        /**
         * The only ready-made instance is the descending one; an ascending comparator must be
         * built with any nonzero order.
         */
        @JvmField
        val DESCENDING = NodeComparator(
            order = 0
        )
    }
}
