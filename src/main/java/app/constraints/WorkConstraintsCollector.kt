/*
 * Connects one controller's shared tracker to a collector, and each invocation registers a new
 * listener. The tracker runs only while at least one listener is registered. All changes to the
 * listener set happen under tracker.lock, so the start on the first add and the stop on the last
 * remove cannot interleave with another invocation.
 */
package app.constraints

import Ze.LocationSource
import app.ui.util2.UiHelpers
import q4.ErrorState
import x4.CreationKeys

class WorkConstraintsCollector<T>(private val controller: ConstraintController<T>) {
    suspend operator fun invoke(flowCollector: LocationSource) {
        val listener = ConstraintListener(controller, flowCollector)
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            // Only a newly added listener triggers a start or receives the cached state.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    ErrorState.get().debug(CreationKeys.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.currentState)
                    tracker.startTracking()
                }
                listener.onConstraintChanged(tracker.currentState)
            }
        }

        UiHelpers.awaitClose2(flowCollector) {
            val tracker = controller.tracker
            synchronized(tracker.lock) {
                // Tracking stops only when this call removed the listener and left the set empty.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }
}
