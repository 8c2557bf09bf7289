/*
 * Holds the privacy choice for one map. On creation it reads OBJECT_ID and, if the id is present,
 * launches loadMapCoroutine, which fills map and uiState as the loaded baseline. Each click event
 * rewrites the current state. emitStateChange then compares the current state with that baseline
 * and applies one of two StateMutator values.
 */
package app.community

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DispatchingReceiver2
import app.map2.StateMutator
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch
import models.MapRepository

class EditMapPrivacyViewModel(
    savedStateHandle: SavedStateHandle,
    val mapRepository: MapRepository,
    val mapScreenEvents: DispatchingReceiver2
) : StateViewModel<State, Nothing>(
    State(false, false, false, false)
) {
    /**
     * When OBJECT_ID is missing, nothing loads and uiState stays all false.
     */
    private val objectId: String? = savedStateHandle.get("OBJECT_ID")

    var map: StMap? = null

    var uiState: State = State(false, false, false, false)

    init {
        objectId?.let {
            viewModelScope.launch {
                loadMapCoroutine(this@EditMapPrivacyViewModel, it)
            }
        }
    }


    /** A public or community choice becomes the state; save is enabled while it differs from the map's. */
    fun onEvent(event: MapEvent) {
        when (event) {
            is PublicClicked -> updateState { State.copy(this, event.isPublic, false, false, 6) }
            is CommunityClicked -> updateState { State.copy(this, false, event.isCommunity, false, 5) }
        }
        // Runs after every click, so the save state follows the newest choice.
        emitStateChange()
    }

    fun emitStateChange() {
        val saveEnabled = currentState.saveEnabled
        val isPublic = currentState.isPublic
        val isCommunity = currentState.isCommunity

        // Any difference in the public or community flag from the baseline applies mutator 9. Once
        // both flags match the baseline again, mutator 10 runs only if saveEnabled is currently
        // set.
        if (uiState.isPublic != isPublic || uiState.isCommunity != isCommunity) {
            updateState(
                StateMutator(
                    9
                )
            )
        } else if (saveEnabled) {
            updateState(
                StateMutator(
                    10
                )
            )
        }
    }
}
