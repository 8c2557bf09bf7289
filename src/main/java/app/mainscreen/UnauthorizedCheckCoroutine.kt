/*
 * Probes the map fetch, with empty parameters on the IO dispatcher, for an unauthorized error, and
 * then marks loading and posts a PurchaseVisibilityState of false.
 */
package app.mainscreen

import app.repository.MapRepositoryImpl
import app.repository.mapsFetcher
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.withContext

suspend fun MainViewModel.UnauthorizedCheckCoroutine() {
    val repository = (mapRepository as MapRepositoryImpl)
    // Any result other than GenericError gives null, leaving the screen state unchanged.
    val error: AppError? = (withContext(repository.ioDispatcher) {
        repository.mapsFetcher(HashMap())
    } as? ResultWrapper.GenericError)?.error
    if (error is AppError.UnauthorizedError) {
        loadingLiveData.value = true
        errorRequest.value = PurchaseVisibilityState(false)
    }
}
