package app.place2

import app.sheet2.StateViewModel
import app.util.ArrayUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.step.Place
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@HiltViewModel
class PlaceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val defaultDispatcher: CoroutineDispatcher,
) : StateViewModel(MenuState()) {

    /**
     * Read once at construction; each value is null when its key was never set in the saved state.
     */
    private val place: Place? = savedStateHandle.get<Place>("OBJECT")
    private val type: Int? = savedStateHandle.get<Int>("TYPE")

    init {
        // A null type still yields a result, because toString on a null Int gives the text "null".
        viewModelScope.launch {
            updateState { state ->
                state.withResult(ArrayUtils.intList(MenuItemAdapter.TITLE, 0) to type.toString())
            }
        }
        ArrayUtils.requireKeys(savedStateHandle,"OBJECT","TYPE")
    }

}
