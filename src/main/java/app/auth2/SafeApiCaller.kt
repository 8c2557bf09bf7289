/*
 * Runs a suspending call and turns its outcome into a ResultWrapper, so callers receive failures
 * as values instead of exceptions. callSafely only moves the work onto the given dispatcher before
 * delegating to safeCall.
 */
package app.auth2

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import utils.JsonUtils

class SafeApiCaller(private val errorManager: ErrorManager) {
    suspend fun <T : Any> callSafely(context: CoroutineDispatcher, block: suspend () -> T): ResultWrapper<T> {
        return withContext(context) {
            safeCall(block)
        }
    }

    suspend fun <T : Any> safeCall(block: suspend () -> T): ResultWrapper<T> {
        return try {
            ResultWrapper.Success(block.invoke())
        } catch (ex: Exception) {
            // CancellationException is rethrown so coroutine cancellation still propagates. An
            // AppError is wrapped unchanged, and any other exception is converted by the
            // ErrorManager. An HttpException without a response gets an error with empty logs.
            // Reading errorBody consumes that body.
            when (ex) {
                is CancellationException -> throw ex
                is AppError -> ResultWrapper.GenericError(error = ex)
                is HttpException -> ResultWrapper.GenericError(
                    error = ex.response()?.let { response ->
                        with(response) {
                            // Logs the status code, URL, request body and error body of the
                            // HTTP error.
                            errorManager.toAppError(
                                logsData = " Logs: " +
                                        " code = ${response.code()}" +
                                        " URL ${raw().request.url} " +
                                        "\nRequestBody: ${JsonUtils.requestBodyToString(raw().request.body)} " +
                                        "\nResponseBody: ${errorBody()?.string()}",
                                throwable = ex
                            )
                        }
                    } ?: errorManager.toAppError(logsData = "", throwable = ex)
                )
                else -> ResultWrapper.GenericError(errorManager.toAppError(logsData = "", throwable = ex))
            }
        }
    }

}
