/*
 * Sets a new password with the reset token and logs in on success. Loading shows first and clears
 * on either outcome. An error becomes an ErrorEffect. Success stores both tokens, saves the user,
 * launches login tracking and sends an ApplyEffect.
 */
package app.forgotpassword

import com.steps.app.steps.v3.data.model.request.ResetPasswordRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.preferences.LoginStatePreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResetPasswordAction(
    private val viewModel: ResetPasswordViewModel,
    private val token: String,
    private val newPassword: String,
) {
    suspend operator fun invoke() {
        viewModel.updateState { copy(showLoading = true) }
        val request = ResetPasswordRequest(token, newPassword)
        val wrapper = viewModel.authRepository.safeApiCall {
            this.resetPassword(request)
        }
        when (wrapper) {
            is ResultWrapper.GenericError -> {
                viewModel.updateState { copy(showLoading = false) }
                viewModel.sendAction(ErrorEffect(wrapper.error))
            }
            is ResultWrapper.Success -> {
                viewModel.updateState { copy(showLoading = false) }
                val response = wrapper.value
                val authToken = response.accessToken
                // This cast throws if the helper is another preferences type.
                val preferences = viewModel.sharedPreferencesHelper as LoginStatePreferences
                // Each token is a separate edit, and apply() writes it asynchronously.
                preferences.preferences.edit().putString("KEY_ACCESS_TOKEN", authToken).apply()
                val refreshToken = response.refreshToken
                preferences.preferences.edit().putString("KEY_REFRESH_TOKEN", refreshToken).apply()
                // With no user, login state and tracking are skipped, but the ApplyEffect still
                // goes out.
                response.user?.let {
                    it.isShowCommunity = response.showCommunity
                    preferences.saveLoginState(it)
                    // A separate coroutine keeps tracking from delaying the ApplyEffect.
                    viewModel.viewModelScope.launch {
                        SaveUserSessionAction(viewModel, it)()
                    }
                }
                // copy marks afterLoginOrSignup and leaves the view model's own stack unchanged.
                viewModel.sendAction(ApplyEffect(viewModel.screenStack.copy(afterLoginOrSignup = true)))
            }
        }
    }
}
