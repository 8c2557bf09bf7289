/*
 * Keeps the entries of w whose b accepts spec, wraps each, combines them, and collects the result
 * with a StateCollector built from listener and spec.
 */
package app.work.constraints

import af.g0_2
import af.k
import af.m_2
import app.flow.StateCollector
import K4.c_2
import app.constraints.d_2
import z4.n_2

@Suppress("UNCHECKED_CAST")
internal suspend fun c_2.trackConstraints(spec: n_2, listener : ConstraintsListener
) {
    val relevantConstraintTrackers =
        (w as Iterable<d_2>).filter { it.b(spec) }

    val trackers: Array<k> = relevantConstraintTrackers.map { g0_2.f(w4.c_2(it, null)) }.toList().toTypedArray()
    g0_2.l(m_2(trackers, 2)).a(StateCollector(15, listener, spec))
}
