/*
 * Runs trackConstraints in a new coroutine on the given dispatcher under a fresh Job and returns
 * that Job, so cancelling it stops tracking.
 */
package app.work.constraints

import K4.c_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import q4.t_2
import z4.n_2

private val TAG: String = t_2.f("WorkConstraintsTracker")

internal fun c_2.launchTracker(
    spec: n_2,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
) = Job().also { job ->
    CoroutineScope(dispatcher + job).launch { this@launchTracker.trackConstraints(spec, listener) }
}
