package errors

import errorhandling.ErrorManager

object ErrorMapper {
    /** Hands [error] to the error manager, which tracks it; the mapped error is not needed. */
    fun report(errorManager: ErrorManager, error: Throwable) {
        errorManager.toAppError("", error)
    }
}
