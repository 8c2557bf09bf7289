package app.mainscreen

import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * On success the app is left; on a generic error the error is shown and the user stays.
 */
private suspend fun MainViewModel.LoadStatusCoroutine() {
    val repository = (userRepository as UserRepositoryImpl)
    val result = repository.apiCaller.safeApiCall(
        dispatcher = repository.ioDispatcher,
        call = { repository.clearSession() }
    )
    when (result) {
        is ResultWrapper.Success -> {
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
