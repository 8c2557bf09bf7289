/*
 * Wraps an outcome as either a Success value or a GenericError that carries an AppError.
 */
package com.steps.app.steps.v3.domain.model

import com.steps.app.steps.v3.domain.error.AppError

sealed class ResultWrapper<out T> {

    val isSuccess: Boolean
        get() = this is Success<T>
    val isError: Boolean
        get() = this is GenericError

    val data: T?
        get() = when (this) {
            is Success -> this.value
            is GenericError -> null
        }

    /**
     * This is empty for a Success, and also for an error whose message is null.
     */
    val errorMessage: String
        get() = when (this) {
            is GenericError -> this.error.message ?: ""
            is Success -> ""
        }

    /**
     * An error is returned unchanged without calling block. This is allowed because GenericError
     * is a ResultWrapper<Nothing>.
     */
    inline fun <R> map(block: (T) -> R): ResultWrapper<R> {
        return when (this) {
            is Success -> Success(block(this.value))
            is GenericError -> this
        }
    }

    data class Success<T>(val value: T) : ResultWrapper<T>()

    data class GenericError(
        val error: AppError
    ) : ResultWrapper<Nothing>()
}
