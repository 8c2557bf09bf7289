package app.ui.base

import app.analytics2.ContextProvider as AppsFlyerEvents
import app.analytics2.DispatchingReceiver2
import errorhandling.ErrorManager
import app.sheet2.StateViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import models.MapRepository

/**
 * Starts with the button disabled, no loading and an empty title; the dependencies are public for
 * extension functions.
 */
class CreateMapViewModel(
    val mapRepository: MapRepository,
    val appsFlyerEvents: AppsFlyerEvents,
    val events: DispatchingReceiver2,
    val errorManager: ErrorManager
) : StateViewModel<CreateMapState, CreateMapResult>(CreateMapState(false, false, "")) {

    /** A typed title is kept as it is; it enables the button unless blank. */
    fun onEvent(action: CreateMapAction) {
        if (action is TitleChanged) updateState { copy(isButtonEnabled = action.title.isNotBlank(), title = action.title) }
    }

    /** The create button: the typed title becomes a new map, with the loading shown meanwhile. */
    fun onCreateClicked() {
        updateState { copy(showLoading = true) }
        viewModelScope.launch { createMapRequest(currentState.title) }
    }
}
