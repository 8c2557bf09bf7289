/*
 * Wraps an AppError as a PostProfileState action, which the fragment hands to showError.
 */
package app.createpost

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(val error: AppError) : PostProfileState() {
    override fun toString(): String = "Error(error=$error)"
}
