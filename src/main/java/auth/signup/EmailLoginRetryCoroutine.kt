/*
 * Does the same email/password login as for LoginViewModel2, reading the field values and the
 * signUpData store. The state events differ. The reuse path with matching credentials only saves
 * the cached session and returns, with no state update. The network path sends 22 first. On error
 * it sends ErrorStateUpdater with 3. On success it saves the session, logs the registration,
 * stores the request and then sends 23.
 */
package auth.signup

import app.getstarted.StateUpdater
import app.login.ErrorStateUpdater
import app.repository.LoginLambda
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import tracking.MixpanelTracker

class EmailLoginRetryCoroutine(
    @JvmField val viewModel: LoginViewModel2,
) {
    suspend fun run() {
        val screenStack = viewModel.signUpInfoStore.signUpData.screenStack
        val state = viewModel.stateFlow.value
        val email = state.emailFieldState.value
        val password = state.passwordFieldState.value
        val claimRecommendationCursor = screenStack.claimRecommendationCursor
        val lastRecommendation = viewModel.preferencesHelper.getLastRecommendation()
        val currentSignUpInfo = viewModel.signUpInfoStore.signUpData
        val loginRequestParam =
            LoginRequestModel(
                "email_password",
                (
                    viewModel.mixpanelHelper as
                        MixpanelTracker
                ).getDistinctId2(),
                email = email,
                password = password,
                maps = currentSignUpInfo.signUpMaps as List<String>,
                categoryIds = currentSignUpInfo.categories,
                isMapManagerFlow = screenStack.openMapCreation(),
                sensitivity = lastRecommendation,
            )
        // Taken from signUpState; null when that state or its response is absent.
        val pendingAuthResponse = viewModel.signUpState?.response
        // Same credentials as the last request: reuse its response instead of logging in again
        if (viewModel.loginRequest?.theSameEmailAndPassword(email, password) ==
            true
        ) {
            if (pendingAuthResponse != null) {
                viewModel.saveSession(
                    response = pendingAuthResponse,
                    claimRecommendationCursor = claimRecommendationCursor,
                    lastRecommendation = lastRecommendation,
                )
                // This path sends no state update and sets no loginRequest.
                return
            }
        }
        viewModel.updateState(StateUpdater(22))
        val authRepository = viewModel.authRepository
        // The lambda casts the LoginLambda result to LoginDataResponse, which throws for any other
        // type.
        when (
            val loginResult =
                authRepository.safeApiCall { LoginLambda(authRepository, loginRequestParam)() as LoginDataResponse }
        ) {
            is ResultWrapper.GenericError -> {
                viewModel.updateState(ErrorStateUpdater(loginResult, 3))
                return
            }

            is ResultWrapper.Success -> {
                val response = loginResult.value
                viewModel.saveSession(
                    response = response,
                    claimRecommendationCursor = claimRecommendationCursor,
                    lastRecommendation = lastRecommendation,
                )
                // A null user or id is logged as an empty string.
                viewModel.flyerSignupEvent.logRegistration("email", response.user?.id ?: "")
                viewModel.loginRequest = loginRequestParam
                // Sent last, after the session is saved and the request stored.
                viewModel.updateState(StateUpdater(23))
            }
        }
    }
}
