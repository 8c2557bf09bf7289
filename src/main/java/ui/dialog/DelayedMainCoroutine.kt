/*
 * Waits 5.2 seconds, then switches to the sheet's dispatcher and dismisses it once resumed.
 */
package ui.dialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedMainCoroutine(view: MapPinUpdatesBottomSheet) {
    delay(5200L)
    withContext(view.appCoroutineDispatchers) {
        awaitResumedDismiss(view)
    }
}
