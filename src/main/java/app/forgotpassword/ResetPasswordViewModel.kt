package app.forgotpassword

import androidx.lifecycle.SavedStateHandle
import app.analytics2.SignupTracker
import ui.fieldstate.PasswordInputFieldState
import app.preferences.SharedPreferencesHelper
import app.repository.UserSessionManager
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.sheet2.StateViewModel

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepository: UserSessionManager,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val loginEvents: SignupTracker,
) : StateViewModel<ResetState, UiEffect>(
    ResetState(
        false,
        false,
        PasswordInputFieldState(),
        PasswordInputFieldState(),
    )
) {
    /**
     * Read once at construction. It is null when no token was passed.
     */
    val token: String? = savedStateHandle["TOKEN"]
    /**
     * Falls back to an empty stack when none was passed.
     */
    val screenStack: ScreenStack = savedStateHandle["OBJECT"] ?: ScreenStack()
    /**
     * Clears both keys after reading, so a view model restored from saved state gets a null token
     * and a default stack.
     */
    init {
        savedStateHandle["TOKEN"] = null
        savedStateHandle["OBJECT"] = null
    }
}
