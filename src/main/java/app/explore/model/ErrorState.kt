/*
 * Wraps an AppError as a map event that prints as "Error(error=...)".
 */
package app.explore.model

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(
    val error: AppError
) : MapEvent() {
    override fun toString(): String = "Error(error=$error)"
}
