package app.util

import errorhandling.ErrorManager

/**
 * Reports a failure through the error manager, which tracks it.
 */
object ErrorMapper {
    @JvmStatic
    fun reportError(errorManager: ErrorManager, error: Throwable) {
        errorManager.toAppError("", error)
    }
}

fun ErrorManager.reportError(error: Throwable) = ErrorMapper.reportError(this, error)
