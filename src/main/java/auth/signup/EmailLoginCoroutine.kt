/*
 * Logs in with the email and password held in LoginViewModel's current field state. It builds a
 * LoginRequestModel from that text, the sign-up info, the tracker's distinct id and the last
 * stored recommendation. If the stored request has the same credentials and a cached response
 * exists, it saves that session and reports success without a network call. Otherwise it sends
 * event 20 and calls the repository through safeApiCall. On success it sends event 21, saves the
 * session, reports success, logs the registration and keeps the request for the next reuse check.
 * A GenericError is sent as an error event.
 */
package auth.signup

import app.getstarted.StateUpdater
import app.login.ErrorStateUpdater
import app.repository.LoginLambda
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import tracking.MixpanelTracker

class EmailLoginCoroutine(
    @JvmField val viewModel: LoginViewModel,
) {
    suspend fun run() {
        val screenStack = viewModel.signUpInfoStore.signUpInfo.screenStack
        val state = viewModel.stateFlow.value
        val email = state.emailFieldState.text
        val password = state.passwordFieldState.text
        val claimRecommendationCursor = screenStack.claimRecommendationCursor
        // Read once, so the request and saveSession get the same value.
        val lastRecommendation = viewModel.preferencesHelper.getLastRecommendation()
        val currentSignUpInfo = viewModel.signUpInfoStore.signUpInfo
        val loginRequestParam =  LoginRequestModel(
            "email_password",
            (viewModel.mixpanelHelper as MixpanelTracker).getDistinctId2(),
            email = email,
            password = password,
            signUpMaps = currentSignUpInfo.signUpMaps,
            categories = currentSignUpInfo.categories,
            openMapCreation = screenStack.openMapCreation(),
            recommendationSource = lastRecommendation,
        )
        // This is null when no last login state or no response is held.
        val pendingAuthResponse = viewModel.lastLoginState?.response
        // Same credentials as the last request: reuse its response instead of logging in again
        if (viewModel.pendingLoginRequest?.theSameEmailAndPassword(email, password) == true) {
            // If the credentials match but no response is cached, the code falls through to a
            // fresh login.
            if (pendingAuthResponse != null) {
                viewModel.saveSession(
                    response = pendingAuthResponse,
                    claimRecommendationCursor = claimRecommendationCursor,
                    action = "email_password",
                    lastRecommendation = lastRecommendation,
                )
                viewModel.onLoginSuccess(pendingAuthResponse)
                return
            }
        }
        // Sent only on the network path, not on the reuse path.
        viewModel.sendEvent(
            event = StateUpdater(20),
        )
        val authRepository = viewModel.authRepository
        when (
            val loginResult = authRepository.apiCaller.safeApiCall(
                authRepository.dispatcher,
                LoginLambda(authRepository, loginRequestParam, null),
            )
        ) {
            is ResultWrapper.GenericError -> {
                // On error, the session and pendingLoginRequest stay unchanged, so the next run
                // calls the API again.
                viewModel.sendEvent(
                    event =  ErrorStateUpdater(loginResult, 2),
                )
                return
            }

            is ResultWrapper.Success -> {
                viewModel.sendEvent(
                    event =  StateUpdater(21),
                )
                val response = loginResult.value
                viewModel.saveSession(
                    response = response,
                    claimRecommendationCursor = claimRecommendationCursor,
                    action = "email_password",
                    lastRecommendation = lastRecommendation,
                )
                viewModel.onLoginSuccess(response)
                val signupEvents = viewModel.flyerSignupEvents
                // A missing user or id is logged as an empty string.
                val id = response.user?.id ?: ""
                signupEvents.logRegistration("email", id)
                // Set after success, so the next run compares the credentials against this
                // request.
                viewModel.pendingLoginRequest = loginRequestParam

                return
            }
        }
    }
}
