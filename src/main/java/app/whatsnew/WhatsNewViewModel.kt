/*
 * Keeps the release version for the sheet and reports sheet events to RemoteFlagsTracker.
 */
package app.whatsnew

import app.analytics2.RemoteFlagsTracker
import androidx.lifecycle.viewModelScope
import app.sheet2.StateViewModel
import base.WhatsNewState
import kotlinx.coroutines.launch

class WhatsNewViewModel(private val events: RemoteFlagsTracker) : StateViewModel<WhatsNewState, Nothing>(WhatsNewState()) {

    var releaseVersion: String? = null

    // 0: the sheet was shown, 1: the sheet was closed, 2: the last page was confirmed
    fun postEvent(event: Int) {
        // Each event runs in its own viewModelScope coroutine, which reads releaseVersion when it
        // runs.
        viewModelScope.launch {
            val worker = events
            val version = releaseVersion
            // Any other number is ignored.
            when (event) {
                0 -> worker.trackWhatsNewShown(version)
                1 -> worker.trackWhatsNewClosed(version)
                2 -> worker.trackWhatsNewGotIt(version)
            }
        }
    }
}
