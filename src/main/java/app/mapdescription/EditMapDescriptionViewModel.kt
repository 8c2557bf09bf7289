/*
 * Loads the map whose id is in the saved OBJECT_ID argument, reports it to analytics and fills the
 * editor text. Text edits then update the state, and a save event emits an OnSaveClicked action.
 */
package app.mapdescription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DispatchingReceiver2
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch
import map.events.MapName
import models.MapRepository

class EditMapDescriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val mapRepository: MapRepository,
    val mapScreenEvents: DispatchingReceiver2,
) : StateViewModel<EditMapDescriptionState, DescAction>(EditMapDescriptionState(false, "")) {
    var map: StMap? = null
    /**
     * Holds the description as loaded. Typed text equal to it keeps save disabled, and it stays
     * empty until loading finishes.
     */
    var description = ""

    init {

        // Without an OBJECT_ID, or when getMap returns null, the state keeps its empty initial
        // text.
        savedStateHandle.get<String>("OBJECT_ID")?.let { id ->
            viewModelScope.launch {
                mapRepository.getMap(id)?.let {
                    mapScreenEvents.trackMap(MapName(it.name, it.id))
                    map = it
                    description = map?.description ?: ""
                    updateState {
                        copy(text = it.description ?: "")
                    }
                }
            }
        }

    }

    /** The editor's events: a typed description can be saved once it is not blank and differs from the map's. */
    fun onEvent(event: Any) {
        when (event) {
            is OnTextChanged -> updateState { copy(isSaveEnabled = event.text.isNotBlank() && event.text != description, text = event.text) }
            // Only the sent text is trimmed, so "  a " stays in the state but is sent as "a".
            DescriptionSave -> sendAction(OnSaveClicked(state.value.text.trim()))
        }
    }


}
