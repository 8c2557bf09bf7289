/*
 * Holds the map-name editor's state and turns UI events into actions. On creation it reads the map
 * id from the saved state and loads the map, which fills the map, mapName and the editor text.
 * Later text edits recompute whether saving is allowed.
 */
package app.mapedit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DispatchingReceiver2
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import models.MapRepository

@HiltViewModel
class MapNameViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val mapRepository: MapRepository, val mapScreenEvents: DispatchingReceiver2
) : StateViewModel<State, NameAction>(State(false, "")) {

    /**
     * Stays null until loading succeeds; while it is null, saving sends no tracking event.
     */
    var map: StMap? = null

    /**
     * The stored name that edited text is compared against; a null map name becomes "".
     */
    var mapName: String = ""

    init {
        // Without this argument no load starts, and the editor stays empty with save disabled.
        val mapId = savedStateHandle.get<String>("OBJECT_ID")
        if (mapId != null) {
            viewModelScope.launch { loadMapCoroutine(this@MapNameViewModel, mapId) }
        }
    }

    /** The name editor's events: a typed name can be saved once it is not blank and differs from the map's. */
    fun onEvent(event: Any) {
        // For example, with mapName "Park", typing "Park" or "  " disables save, and typing
        // "Parks" enables it.
        when (event) {
            is OnTextChanged -> updateState { copy(isSaveEnabled = event.text.isNotBlank() && event.text != mapName, text = event.text) }
            is OnSaveClicked -> {
                map?.let { viewModelScope.launch { saveMapCoroutine(this@MapNameViewModel, it) } }
                // Sent even when no map was loaded. The confirmed name comes from the event, not
                // from the state text.
                sendAction(NameConfirmed(event.newName))
            }
            NameCancelled -> sendAction(NameCancelled)
        }
    }
}
