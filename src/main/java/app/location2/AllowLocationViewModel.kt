/*
 * Holds the dialog's fixed hook, usage and maybe-later texts as its initial state. It turns the
 * two button events into FinishAction values sent through sendAction. Only the maybe-later path
 * also logs an analytics event.
 */
package app.location2

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsFlusher
import app.sheet2.StateViewModel
import com.steps.app.steps.R
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AllowLocationViewModel @Inject internal constructor(
    val events: AnalyticsFlusher,
) : StateViewModel<DialogState, FinishAction>(
    DialogState(R.string.al2_hook, R.string.al2_usage, R.string.al2_maybelater)
) {

    /**
     * HandleEventsCoroutine reads this to pick which shown event to log. BACKGROUND selects the
     * always-allow event.
     */
    @JvmField
    internal var mode: CreationKeys? = null

    /** The dialog's buttons: allow finishes with the location asked for, maybe-later (logged) without. */
    fun onEvent(event: Any) {
        when (event) {
            // Both flags are true, so the result is delivered as allowed.
            LocationDone -> sendAction(FinishAction(true, true))
            LocationBack -> {
                // Logging is launched separately, so the action below is sent without waiting for
                // it to finish.
                viewModelScope.launch { LoadEventsCoroutine(this@AllowLocationViewModel)() }
                sendAction(FinishAction(false, true))
            }
        }
    }
}
