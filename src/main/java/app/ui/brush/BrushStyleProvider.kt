/*
 * A no-argument function that returns style.c() when kind is 0 and the style itself for any other
 * kind.
 */
package app.ui.brush

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.ui.brush.o_2

class BrushStyleProvider(val style: o_2, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> style.c()
            else -> style
        }
    }

}
