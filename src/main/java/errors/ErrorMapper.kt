package errors

import errorhandling.ErrorManager
import kotlin.reflect.KClass

object ErrorMapper {
    /** Hands [error] to the error manager, which tracks it; the mapped error is not needed. */
    fun report(errorManager: ErrorManager, error: Throwable) {
        errorManager.toAppError("", error)
    }

    /** Hands [error] to the error manager, which tracks it, and returns the error it maps to. */
    fun mapError(errorManager: ErrorManager, error: Throwable) = errorManager.toAppError("", error)
}

/** The error of [errorType] with its default message. */
fun ErrorManager.mapServiceError(errorType: KClass<*>) = createError(errorType)

/** Hands [error] to this error manager, which tracks it. */
fun ErrorManager.report(error: Throwable) = ErrorMapper.report(this, error)
