package auth.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.events.OnboardingEvents
import app.preferences.SharedPreferencesHelper
import app.sheet2.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

internal class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    private val onboardingEvents: OnboardingEvents,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val workManager: WorkManager,
    private val json: Json,
) : StateViewModel<EnterNameState>(
    EnterNameState("", "", false, false)
) {

    val signUpSource: SignUpSource? = savedStateHandle["SIGN_UP_SOURCE"]

    init {
        // Runs after signUpSource's initializer has read the value, so a ViewModel recreated from
        // this saved state sees null instead of the same source again.
        savedStateHandle.remove<SignUpSource>("SIGN_UP_SOURCE")
        viewModelScope.launch { LoginDataSyncCoroutine(this@SignUpViewModel) }
    }
}
