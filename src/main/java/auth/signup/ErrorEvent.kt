/*
 * Wraps an AppError as a screen action; toString labels it Error.
 */
package auth.signup

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorEvent(val error: AppError) : ComposeMarkerI {
    override fun toString(): String = "Error(error=$error)"
}
