/*
 * Defines the app's sealed set of error types, each an IOException whose message is the error text
 * it is built with, so they can be thrown through IO paths and matched exhaustively in when.
 * CanceledError is a single object with an empty message.
 */
package com.steps.app.steps.v3.domain.error

import java.io.IOException

sealed class AppError(message: String? = "") : IOException(message, null) {
    data class NoInternet(val error: String) : AppError(error)
    data class ApiCallError(val error: String, val urlInfo: String) : AppError(error)
    data class UnauthorizedError(val error: String, val urlInfo: String) : AppError(error)
    data class PaymentError(val error: String) : AppError(error)
    data class UnknownError(val error: String) : AppError(error)
    data class UiError(val error: String) : AppError(error)
    data class ServiceError(val error: String) : AppError(error)
    data class SocialError(val error: String) : AppError(error)
    data class AlreadyExistTagError(val error: String) : AppError(error)
    data class UploadingImageError(val error: String) : AppError(error)
    /**
     * The constructor is protected, so other code uses this type only through its class, as
     * createError does when matching on it.
     */
    data class AlreadyExistCategoryError protected constructor(val error: String? = null): AppError(error)
    data object CanceledError: AppError("")
    data class NetworkError protected constructor(val error: String? = null): AppError(error)
}
