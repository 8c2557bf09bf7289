/*
 * A singleton whose one override passes its slots and its applier, widened to accept Any?, to
 * another call, then calls i on slots.
 */
package app.compose.node

import C9.a_2
import G.k
import I.o_2
import androidx.compose.runtime.Applier
import u0.z0_2
import app.compose.node.E_2

internal object ComposeRootNode : E_2(0, 0, 3) {
    @Suppress("UNCHECKED_CAST")
    override fun a(
        lock: a_2,
        applier: Applier<*>,
        slots: z0_2,
        prefs: k
    ) {
        o_2.A(slots, applier as Applier<Any?>, 0)
        slots.i()
    }
}
