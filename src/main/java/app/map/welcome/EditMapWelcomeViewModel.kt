package app.map.welcome

import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.DispatchingReceiver2
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.ui.model.map.StMap
import models.MapRepository

class EditMapWelcomeViewModel(
    savedStateHandle: SavedStateHandle,
    val mapRepository: MapRepository,
    val mapScreenEvents: DispatchingReceiver2
) : StateViewModel<EditMapWelcomeViewModel.State, SaveSettings>(EditMapWelcomeViewModel.State())  {

    var map:StMap? = null

    /**
     * These are compared against State on save. They stay null until a map loads.
     */
    var welcomeMessage: String? = null
    var sendAutomatically: Boolean? = null
    // The text watcher and the checkbox listener write these fields under these names.
    var message by ::welcomeMessage
    var checked by ::sendAutomatically

    init {
        // Loading only runs when an ID was passed. The key is kept, so a restored handle loads again.
        savedStateHandle.get<String>("OBJECT_ID")?.let {
            viewModelScope.launch { loadWelcomeMessage(it) }
        }
    }

    data class State(
        val mapWelcomeMessage: String? = null,
        val mapWelcomeSendAutomatically: Boolean = false,
        val saveEnabled: Boolean = false
    )

}
