package mathutil

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

internal object MathConstants {
    /**
     * About 0.6931, computed once on first access to the object.
     */
    val LN2: Double = ln(2.0)

    init {
        // Computed during initialisation; the result is not stored
        sqrt(sqrt(1.0.ulp))
    }

}
