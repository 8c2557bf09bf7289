package app.errors

import errorhandling.ErrorManager

/**
 * Reports a failure the caller recovers from: toAppError tracks it on the way to an AppError.
 */
fun ErrorManager.handleError(error: Throwable) {
    toAppError("", error)
}
