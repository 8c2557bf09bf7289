package app.auth2

import com.steps.app.steps.v3.domain.error.AppError
import okhttp3.Response

/**
 * Pairs a response with the AppError set when execution hit an IOException.
 */
data class HttpResponseWrapper(
    val response: Response,
    val error: AppError?,
)
