package app.mainscreen

import app.auth2.SafeApiCaller
import app.repository.SessionClearLambda
import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * On success the app is left; on a generic error the error is shown and the user stays.
 */
suspend fun MainViewModel.LoadStatusCoroutine() {
    val repository = (userRepository as UserRepositoryImpl)
    val result = repository.apiCaller.safeApiCall(
        dispatcher = repository.ioDispatcher,
        call = { repository.clearSession() }
    )
    when (result) {
        is ResultWrapper.Success<*> -> {
            leaveAppRequest.value = true
        }
        is ResultWrapper.GenericError -> {
            errorRequest.value = ErrorState(result.error)
            leaveAppRequest.value = false
        }
    }
    // Loading is cleared after either outcome.
    loadingLiveData.value = false
}

/** The delete-user request of the home menu (MapResultListener) runs this for the shared view model. */
@JvmName("loadStatusFor")
suspend fun LoadStatusCoroutine(viewModel: MainViewModel) = viewModel.LoadStatusCoroutine()

/** The user repository's caller under the name the main screen's calls give it. */
val UserRepositoryImpl.apiCaller: SafeApiCaller
    get() = safeApiCall

/** Deletes the user on the server (SessionClearLambda). */
suspend fun UserRepositoryImpl.clearSession() = SessionClearLambda(this)()
