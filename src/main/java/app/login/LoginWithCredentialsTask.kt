/*
 * Performs one login request and, on success, runs the post-login work in a fixed order. It
 * attaches the last saved recommendation to the request, shows loading and awaits the repository.
 * A generic error goes to GenericErrorReducer. Success ends loading, sets a preference flag, logs
 * the user, schedules the claim and startup workers, and finally sends OpenHomeScreen.
 */
package app.login

import claim.ClaimRecommendationWork
import com.steps.app.steps.v3.data.model.apiResponse.LoginDataResponse
import com.steps.app.steps.v3.data.model.request.LoginRequestModel
import com.steps.app.steps.v3.data.worker.PostStartWorker
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.work.scheduleWorkers

class LoginWithCredentialsTask(
    private val viewModel: LoginViewModel,
    private val model: LoginRequestModel,
    private val claimRecommendationCursor: String?
) {
    suspend fun run() {
        // Null when nothing was saved; the same value decides whether the flag is set after
        // success.
        val lastRecommendation = viewModel.preferencesHelper.getLastRecommendation()
        model.sensitivity = lastRecommendation

        viewModel.updateState(LoadingLoginReducer())
        val response = viewModel.authRepository.login(model)

        when (response) {
            is ResultWrapper.GenericError -> viewModel.updateState(GenericErrorReducer(response))

            is ResultWrapper.Success -> {
                viewModel.updateState(FinishLoadingLoginReducer())
                if (lastRecommendation != null) {
                    viewModel.preferencesHelper.setBooleanFlag(true)
                }

                // Set the login data
                val data = response.value as LoginDataResponse
                val user = data.user
                if (user != null) {
                    viewModel.flyerLoginEvents.logLogin(user.id)
                }

                // A null or empty cursor schedules no claim work.
                if (!claimRecommendationCursor.isNullOrEmpty()) {
                    ClaimRecommendationWork.schedule(viewModel.workManager, claimRecommendationCursor)
                }

                // Init the app tasks, post auth
                viewModel.viewModelScope.launch {
                    LoginInitTask(viewModel).run()
                }

                // Schedule a new worker
                val workerRequest =
                    OneTimeWorkRequest.Builder(PostStartWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        ).build()
                viewModel.workManager.enqueue(workerRequest)
                scheduleWorkers(viewModel.workManager)

                // Navigation comes last and uses a copy of the stack marked afterLoginOrSignup,
                // leaving the view model's own screenStack unchanged.
                viewModel.sendAction(
                    OpenHomeScreen(
                        viewModel.screenStack.copy(afterLoginOrSignup = true)
                    )
                )
            }
        }
    }

}
