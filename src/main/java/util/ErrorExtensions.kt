package util

import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager

/** An AppError for a failure with no extra log data. */
fun ErrorManager.toAppError(error: Throwable): AppError = toAppError("", error)

/** The AppError that [error] maps to, tracked by the error manager. */
fun ErrorManager.mapError(error: Throwable): AppError = toAppError("", error)
