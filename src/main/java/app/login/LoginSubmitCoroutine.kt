/*
 * Sends an email login request and, on success, runs the post-login work before navigating home.
 * The stored sensitivity recommendation travels in the request, and the state shows loading with
 * the button disabled until an error turns it back on. Success logs the user id, schedules claim
 * and start-up work, refreshes feature flags in the background and emits OpenHomeScreen with a
 * stack marked as after login.
 */
package app.login

import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.data.worker.PostStartWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import app.work.scheduleWorkers
import claim.ClaimRecommendationWork

internal suspend fun LoginViewModel2.submitLogin(
    loginRequestModel: LoginRequestModel,
    parentScreen: String?
) {
    // A null recommendation is sent as null and skips the save and flag after success.
    val recommendedSensitivity = preferencesHelper.getLastRecommendation()
    loginRequestModel.sensitivity = recommendedSensitivity

    updateState { copy(showLoading = true, error = null, isButtonEnabled = false) }

    when (val loginResponseModel = authRepository.login(loginRequestModel)) {
        is ResultWrapper.GenericError -> {
            updateState { copy(error = loginResponseModel.errorMessage, showLoading = false, isButtonEnabled = true) }
        }

        is ResultWrapper.Success -> {
            loginResponseModel.value.user?.let {
                flyerLoginEvents.logLogin(it.id)
            }

            // Claim work needs a parent screen; null or empty skips it.
            if (!parentScreen.isNullOrEmpty()) {
                ClaimRecommendationWork.schedule(workManager, parentScreen)
            }

            recommendedSensitivity?.let {
                preferencesHelper.saveLastRecommendation(it)
                preferencesHelper.setBooleanFlag(true)
            }

            // This is launched separately so the home navigation below does not wait for the
            // feature-flag sync.
            viewModelScope.launch {
                loadFeatureFlags()
            }

            // PostStartWorker waits until any network is connected before running.
            val postStartWorkRequest = OneTimeWorkRequestBuilder<PostStartWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
            workManager.enqueue(postStartWorkRequest)

            scheduleWorkers(workManager)

            val screenStack = this.screenStack.copy(afterLoginOrSignup = true)
            sendAction(OpenHomeScreen(screenStack))
        }
    }
}
