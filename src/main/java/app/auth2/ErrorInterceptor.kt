/*
 * Runs each request, retries failures after a growing delay, and hands any final failure to the
 * ErrorManager. executeRequest never lets an IOException escape. It turns one into a locally built
 * 499 response paired with an AppError. intercept uses that pair to decide on retries, to report
 * the error, and to skip body parsing for canceled calls. The connection taken from the real chain
 * adds route and socket details to the logs.
 */
package app.auth2

import com.steps.app.steps.v3.data.model.apiResponse.ErrorResponse
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import errorhandling.ErrorManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.http.RealInterceptorChain
import utils.JsonUtils
import java.io.IOException

class ErrorInterceptor(private val errorManager: ErrorManager, private val json: Json) : Interceptor {

    fun executeRequest(
        request: Request,
        chain: RealInterceptorChain,
        locConnection: RealConnection?,
    ): HttpResponseWrapper {
        return try {
            HttpResponseWrapper(response = chain.proceed(request), error = null)
        } catch (ex: IOException) {
            // The connection is null when the chain has none, and then the logs carry no
            // connection data.
            val connectInfo = locConnection?.let {
                val socket = it.socket()
                "\n Connection data: \n Route = %s \n Socket = %s".format(it.route().toString(), socket.toString())
            }.orEmpty()
            val error = errorManager.toAppError(" URL: ${request.url} " +
                    "\nRequestBody type: ${request.body?.contentType()}" +
                    "$connectInfo", ex)
            // Response.Builder needs a request, protocol, code and message before build, so all
            // four are set even though no network response exists; the result has no body.
            val response = Response.Builder().apply {
                request(request)
                protocol(Protocol.QUIC)
                code(499)
                message("Request Canceled due to IOException")
            }.build()
            HttpResponseWrapper(response, error)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val locConnection = realChain.connection() as RealConnection?
        val request = realChain.request()
        var response = executeRequest(request, realChain, locConnection)

        if (!response.response.isSuccessful) {
            val responseCode = response.response.code
            // Everything else is retried, including 401 and the 499 from an IOException. Attempts
            // 0 and 1 wait 400 ms and 800 ms, so there are at most three executions with about 1.2
            // s of delay.
            if (responseCode != 500 && responseCode != 404) {
                // runBlocking makes the interceptor's thread wait through the delays, since
                // intercept itself does not suspend.
                runBlocking {
                    for (attempt in 0..1) {  // retry up to 2 times unless the response is 500 or 404
                        // Closes the failed response's body (a canceled call's has none) before the next try so its connection is
                        // released.
                        response.response.body?.close()
                        delay(400L * (attempt + 1))
                        response = executeRequest(request, realChain, locConnection)
                        if (response.response.isSuccessful) {
                            break
                        }
                    }
                }
            }
        }

        // An error is present only when the last execution ended in an IOException.
        response.error?.let {
            (errorManager as ErrorManagerImpl).rethrowUnlessCanceled(it)
        }

        with(response.response) {
            // Gets a message by parsing the error body as ErrorResponse. Text that isn't valid
            // ErrorResponse JSON is reported on its own, and the parser's message is used instead.
            if (!isSuccessful && code != 499) {  // CANCELED
                val networkError = try {
                    // string() reads the whole body, so it can be read only once.
                    val errorResponse = json.decodeFromString(ErrorResponse.serializer(), body?.string().orEmpty())
                    errorResponse.message
                } catch (ex: SerializationException) {
                    errorManager.toAppError(
                        "",
                        AppError.ApiCallError(
                            ex.message.orEmpty(),
                            JsonUtils.buildLogs(this, locConnection)
                        )
                    )
                    ex.message
                }
                val exception = IOException(networkError)
                // A 401 that the authenticator could not renew is the session's end (UnauthorizedCheckCoroutine).
                if (code == 401) throw errorManager.createError(AppError.UnauthorizedError::class, networkError)
                (errorManager as ErrorManagerImpl).rethrowUnlessCanceled(
                    errorManager.toAppError(
                        JsonUtils.buildLogs(this, locConnection),
                        exception
                    )
                )
            }
        }

        // Reached with a successful response, or with a failed one when the ErrorManager calls
        // above return without throwing.
        return response.response
    }
}
