package errorhandling

import com.steps.app.steps.v3.domain.error.AppError

/**
 * Turns any failure into an [AppError]; implemented by ErrorManagerImpl.
 */
interface ErrorManager {
    fun toAppError(additionalInfo: String, error: Throwable): AppError
}
