package app.rate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.RateUsTracker
import app.rating.ui.RateUsState
import app.rating.ui.loadRatingPopup
import app.rating.ui.trackNotNow
import app.rating.ui.trackShowed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The rate-us prompt: tracks that it showed, then the user's answer, and moves to the answer's
 * state. popup_version and context come from the dialog's arguments.
 */
class RateUsViewModel(
    val tracker: RateUsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val popupVersion: String = savedStateHandle["popup_version"] ?: ""
    val context: String = savedStateHandle["context"] ?: ""

    private val _state = MutableStateFlow<RateUsState?>(null)
    val state: StateFlow<RateUsState?> = _state

    init {
        viewModelScope.launch { trackShowed(popupVersion, context) }
    }

    fun setState(state: RateUsState) {
        _state.value = state
    }

    fun onRateUsClick() {
        viewModelScope.launch { loadRatingPopup() }
    }

    fun onNotNowClick() {
        viewModelScope.launch { trackNotNow() }
    }
}
