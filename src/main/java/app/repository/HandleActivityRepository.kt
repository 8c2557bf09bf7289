package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineDispatcher
import models.ActivityRepositoryContract
import network.api.StepsApi

class HandleActivityRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    private val ioDispatcher: CoroutineDispatcher
) : ActivityRepositoryContract {


    override suspend fun handleActivity(
        requestID: String,
        action: String
    ): ResultWrapper<Boolean> {

        // The call runs on ioDispatcher. A GenericError is returned unchanged, and a success is
        // reduced to its isSuccess flag.
        return when (val apiResult = safeApiCall.safeCall(ioDispatcher) {
            api.handleActivity(requestID, action)
        }) {
            is ResultWrapper.Success -> {
                ResultWrapper.Success(apiResult.value.isSuccess())
            }

            is ResultWrapper.GenericError -> apiResult
        }
    }

}
