/*
 * Turns failures into AppError values: toAppError classifies a caught Throwable, and createError
 * builds an error from a requested class and an optional message. toAppError screens out
 * cancellation first, then reports the error to the tracking handler, then returns existing
 * AppErrors unchanged. Anything else is mapped by exception type and by whether the device
 * currently has a network transport. Missing messages fall back to localized string resources.
 */
package com.steps.app.steps.v3.domain.error

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.credentials.exceptions.GetCredentialException
import com.facebook.FacebookException
import com.steps.app.R
import errorhandling.ErrorManager
import errorhandling.TrackingErrorHandler
import app.swipe.NetworkHelper
import app.resources.StringResourceProvider
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.KClass

data class ErrorManagerImpl(
    private val trackingError: TrackingErrorHandler,
    private val networkHelper: NetworkHelper,
    private val resourceProvider: StringResourceProvider
): ErrorManager {

    /**
     * A cancellation is swallowed so that a cancelled operation ends quietly; any other AppError
     * is thrown unchanged.
     */
    fun rethrowUnlessCanceled(appError: AppError) {
        if (appError !is AppError.CanceledError) throw appError
    }

    /**
     * A null message selects a localized default, e.g. createError(UiError::class, null) gives
     * UiError with the unknown_error text. Classes not listed, including UnknownError and
     * non-AppError classes, fall through to UnknownError.
     */
    override fun createError(errorType: KClass<*>, message: String?): AppError {
        // Looked up once because several branches and the fallback share it.
        val unknown = resourceProvider.getString(R.string.unknown_error)
        return when(errorType) {
            AppError.NoInternet::class -> AppError.NoInternet(resourceProvider.getString(R.string.no_internet_connection))
            AppError.ApiCallError::class ->  AppError.ApiCallError(
                error = message ?: resourceProvider.getString(R.string.network_error),
                urlInfo = "",
            )
            AppError.NetworkError::class ->  AppError.ApiCallError(
                error = message ?: resourceProvider.getString(R.string.network_error),
                urlInfo = "",
            )
            AppError.UnauthorizedError::class -> AppError.UnauthorizedError(
                error = message ?: resourceProvider.getString(R.string.unauthorized_error),
                urlInfo = "",
            )
            AppError.PaymentError::class ->  AppError.PaymentError(
                error = message ?: resourceProvider.getString(R.string.network_error)
            )
            AppError.UiError::class -> AppError.UiError(message ?: unknown)
            AppError.ServiceError::class -> AppError.ServiceError(message ?: unknown)
            AppError.AlreadyExistTagError::class -> AppError.AlreadyExistTagError(error = message ?: resourceProvider.getString(R.string.tag_exist))
            AppError.AlreadyExistCategoryError::class -> AppError.AlreadyExistTagError(error = message ?: resourceProvider.getString(R.string.category_exist))
            AppError.UploadingImageError::class -> AppError.UploadingImageError(error = message ?: resourceProvider.getString(R.string.unable_to_upload_image))
            // CanceledError is a single object, so the message argument is not used.
            AppError.CanceledError::class -> AppError.CanceledError
            AppError.SocialError::class -> AppError.SocialError(unknown)
            else -> AppError.UnknownError(message ?: unknown)
        }
    }

    /**
     * Order matters: the "Socket" check runs before the empty check, e.g. "Socket closed" becomes
     * the too-many-requests text, null or "" becomes the default message, and any other text is
     * returned unchanged.
     */
    private fun resolveMessage(message: String?): String {
        return when  {
            message?.contains("Socket") == true ->  resourceProvider.getString(R.string.too_many_request_error)
            message.isNullOrEmpty() -> resourceProvider.getString(R.string.default_error_message)
            else -> message
        }
    }

    /**
     * additionalInfo serves both as context for tracking and as urlInfo of a resulting
     * ApiCallError.
     */
    override fun toAppError(additionalInfo: String, error: Throwable): AppError {
        // Cancellation is passed through without tracking
        val isCanceledError = (error is IOException && error.message == "Canceled") || error is CancellationException
        if (isCanceledError) return AppError.CanceledError

        if (!isCanceledError) {
            trackingError.trackError(additionalInfo, error)
        }

        // Errors that are already classified are returned as they are, after being tracked above.
        if (error is AppError) {
            return error
        }

        // Connectivity is read at call time through the helper's context.
        val connectivityManager = networkHelper.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCapabilities =
            connectivityManager.activeNetwork?.let(connectivityManager::getNetworkCapabilities)

        // No active network, or no capabilities for it, counts as offline; a WiFi, cellular,
        // Ethernet or Bluetooth transport counts as online, without checking whether the network
        // is validated.
        val isHasInternet = networkCapabilities?.let {
            when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                else -> false
            }
        } ?: false

        // Facebook and credential-manager failures become SocialError with a resolved message. A
        // non-IOException becomes UnknownError with the default text, and its own message is
        // dropped.
        val errorThrow = when (val exception = error) {
            is FacebookException -> {
                AppError.SocialError(error = resolveMessage(exception.message))
            }

            is GetCredentialException -> AppError.SocialError(error = resolveMessage(exception.message))

            else -> {
                if (exception is IOException) {
                    // Offline takes precedence over the exception's text; when online, an
                    // IOException with message "Socket closed" becomes ApiCallError with the
                    // too-many-requests text and urlInfo set to additionalInfo.
                    if (!isHasInternet) AppError.NoInternet(resourceProvider.getString(R.string.no_internet_connection))
                    else
                        AppError.ApiCallError(error = resolveMessage(exception.message), urlInfo = additionalInfo)

                } else AppError.UnknownError(resourceProvider.getString(R.string.default_error_message))

            }
        }

        return errorThrow
    }
}
