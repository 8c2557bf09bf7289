/*
 * UI event wrapping an AppError, printed by toString as Error.
 */
package app.forgotpassword

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorEvent(val error: AppError): UiEvent {
    override fun toString() = "Error(error=$error)"
}
