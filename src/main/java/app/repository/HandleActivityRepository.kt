/*
 * Handles activity requests by calling the steps API through SafeApiCaller on the injected IO
 * dispatcher, and hands page fetches to fetchActivitiesPageContinuation.
 */
package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.data.model.request.ActivityHandleBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineDispatcher
import models.ActivityRepositoryContract
import network.api.StepsApi

class HandleActivityRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    private val ioDispatcher: CoroutineDispatcher
) : ActivityRepositoryContract {


    override suspend fun fetchActivitiesPage(mapId: String, cursor: String?) =
        fetchActivitiesPageContinuation(mapId, cursor)

    override suspend fun handleActivity(
        requestID: String,
        action: String
    ): ResultWrapper<Boolean> {

        // The result is narrowed to a Boolean: a Success becomes a Success holding its isSuccess
        // flag, while a GenericError is returned unchanged.
        return when (val apiResult = safeApiCall.callSafely(ioDispatcher) {
            api.handleActivity(requestID, ActivityHandleBody(action))
        }) {
            is ResultWrapper.Success -> {
                ResultWrapper.Success(apiResult.isSuccess)
            }

            is ResultWrapper.GenericError -> apiResult
        }
    }

}
