/*
 * Sealed event type; Error wraps the AppError that handleStepError sends.
 */
package app.map.scene

import com.steps.app.steps.v3.domain.error.AppError

sealed class ErrorState

data class Error(val error: AppError) : ErrorState()
