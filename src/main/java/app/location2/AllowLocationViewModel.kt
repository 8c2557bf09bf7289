package app.location2

import app.analytics2.AnalyticsFlusher
import app.sheet2.StateViewModel
import com.steps.app.steps.R
import javax.inject.Inject

internal class AllowLocationViewModel @Inject internal constructor(
    val events: AnalyticsFlusher,
) : StateViewModel<DialogState, Nothing>(
    DialogState(R.string.al2_hook, R.string.al2_usage, R.string.al2_maybelater)
) {

    /**
     * mode stays null until it is set, and HandleEventsCoroutine then treats it like any
     * non-background mode.
     */
    internal var mode: CreationKeys? = null
}
