/*
 * Holds the place and type read from saved state and starts loading the menu list as soon as the
 * view model is created, beginning from State(null).
 */
package app.place2

import app.sheet2.StateViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.menu.MenuItem
import com.steps.app.steps.v3.ui.model.step.Place
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val dispatcher: CoroutineDispatcher,
) : StateViewModel<State, Any>(State(null)) {

    /**
     * Both values are nullable, so a missing OBJECT or TYPE key gives null rather than throwing.
     */
    @JvmField val place: Place? = savedStateHandle.get<Place>("OBJECT")
    @JvmField val type: Int? = savedStateHandle.get<Int>("TYPE")

    init {
        // loadMenuList runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            loadMenuList()
        }
    }

    /** The menu for [type] and [place], built by [BuildMenuItems]. */
    @Suppress("UNCHECKED_CAST")
    fun buildMenuItems(): List<MenuItem> = BuildMenuItems(this, null).invokeSuspend(Unit) as List<MenuItem>

}
