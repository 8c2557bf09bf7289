/*
 * Action carrying an AppError for the fragment to show.
 */
package app.alrevia

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorAction(
    val error: AppError
) : ActionState() {
    override fun toString(): String = "Error(error=$error)"
}
