package auth.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics2.RemoteFlagsTracker
import app.preferences.SharedPreferencesHelper
import app.sheet2.StateViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

internal class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    internal val onboardingEvents: RemoteFlagsTracker,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val workManager: WorkManager,
    private val json: Json,
) : StateViewModel<EnterNameState, SignUpEvent>(
    EnterNameState(isButtonEnabled = false, showLoading = false, firstName = "", lastName = "")
) {

    val signUpSource: SignUpSource? = savedStateHandle["SIGN_UP_SOURCE"]

    init {
        // Runs after signUpSource's initializer has read the value, so a ViewModel recreated from
        // this saved state sees null instead of the same source again.
        savedStateHandle.remove<SignUpSource>("SIGN_UP_SOURCE")
        viewModelScope.launch { syncLoginData() }
    }
}
