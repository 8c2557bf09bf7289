package errorhandling

import com.steps.app.steps.v3.domain.error.AppError
import kotlin.reflect.KClass

/**
 * Turns failures into AppErrors; ErrorManagerImpl is the app's one implementation.
 */
interface ErrorManager {
    fun toAppError(logsData: String, throwable: Throwable): AppError

    fun createError(errorType: KClass<*>, message: String? = null): AppError
}
