package app.ui.paywall2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.PriceScreenEvents
import app.sheet2.EmptyState
import app.sheet2.StateViewModel
import kotlinx.coroutines.launch

class CeliacAwarenessLevelsViewModel(
    savedStateHandle: SavedStateHandle,
    private val priceScreenEvents: PriceScreenEvents
) : StateViewModel<EmptyState, CeliacAwarenessLevelsViewModel.Action>(EmptyState()) {
    /**
     * A missing key reads as false.
     */
    val showMapLegend: Boolean = savedStateHandle.get<Boolean>("IS_MAP_LEGEND") ?: false

    init {
        // Runs once per ViewModel instance, so a configuration change does not report the screen
        // again.
        viewModelScope.launch {
            priceScreenEvents.onScreenCreated()
        }
    }

    /** What the screen hands back to its fragment. */
    interface Action

    /** A back press on the screen, passed on to the fragment. */
    fun onEvent(event: BackNavigationEvent) = sendAction(event)
}
