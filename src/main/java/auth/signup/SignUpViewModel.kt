package auth.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.analytics2.RemoteFlagsTracker
import app.preferences.SharedPreferencesHelper
import app.sheet2.StateViewModel
import app.steps.parcelable.EditUserWorkerParams
import com.steps.app.steps.v3.data.worker.EditUserWorker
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

    /** The screen's one-time events ([NextEvent] once the name is saved), carried out by the fragment. */
    fun events() = actions

    /**
     * The name fields' edits update the state through [EnterNameReducer]; Next hands the name to
     * [EditUserWorker] (PUT user), reports it and moves on with the sign-up source.
     */
    fun onEvent(event: Any?) {
        when (event) {
            is FirstNameChange -> updateState(EnterNameReducer(event, 0))
            is LastNameChange -> updateState(EnterNameReducer(event, 1))
            is NextEvent -> currentState.takeIf { it.isButtonEnabled }?.let { state ->
                updateState { copy(showLoading = true) }
                val params = EditUserWorkerParams(state.firstName, state.lastName)
                workManager.enqueue(OneTimeWorkRequestBuilder<EditUserWorker>()
                    .setInputData(workDataOf("OBJECT" to json.encodeToString(EditUserWorkerParams.serializer(), params))).build())
                viewModelScope.launch { syncUser(state.firstName, state.lastName) }
                sendAction(NextEvent(signUpSource))
            }
        }
    }
}
