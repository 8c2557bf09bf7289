package ui.sensitivity

import androidx.lifecycle.viewModelScope
import app.sheet2.StateViewModel
import kotlinx.coroutines.launch

/**
 * The sensitivity questionnaire's view model. Its state is the questionnaire's version; [params]
 * are the screen's arguments, kept across recreation. The continue tap ([TransitionToNextScreen])
 * sends the [NextClick] that moves the questionnaire on (initialStateCoroutine).
 */
class AskSensitivityViewModel : StateViewModel<Int, NextClick>(0) {

    var params: AskSensitivityParams? = null

    fun loadVersion(version: Int) = updateState { version }

    fun sendAction(event: TransitionToNextScreen) {
        viewModelScope.launch { initialStateCoroutine(this@AskSensitivityViewModel, currentState) }
    }
}
