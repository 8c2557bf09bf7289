/*
 * A one-argument function mapping any d_2 to its runtime class's simple name.
 */
package app.work.constraints

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.constraints.d_2

internal object SimpleNameMapper : Lambda<String>(1), Function1<d_2, String> {
    override fun invoke(it: d_2): String {
        return it::class.java.simpleName
    }
}
