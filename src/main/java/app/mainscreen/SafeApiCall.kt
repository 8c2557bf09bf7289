package app.mainscreen

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineDispatcher

/** The main screen's calls through the repositories' caller: [call] on [dispatcher], failures as a GenericError. */
suspend fun <T : Any> SafeApiCaller.safeApiCall(dispatcher: CoroutineDispatcher, call: suspend () -> T): ResultWrapper<T> =
    callSafely(dispatcher, call)
