/*
 * Effect carrying an AppError for the reset screen to show.
 */
package app.forgotpassword

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorEffect(val error: AppError): UiEffect {
    override fun toString(): String = "Error(error=$error)"
}
