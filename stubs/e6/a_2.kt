/*
 * Stand-in for a runtime-permissions library that no registry serves (its coroutine listener,
 * under its shortened name): resumes the waiting request with the statuses, once.
 */
package e6

import h6.PermissionStatus
import h6.c_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class a_2(private val request: c_2, private val continuation: CancellableContinuation<Any?>) {
    fun onStatuses(statuses: List<PermissionStatus>) {
        request.a.remove(this)
        if (continuation.isActive) continuation.resume(statuses)
    }
}
