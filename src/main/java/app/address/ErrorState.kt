/*
 * AdminMenuItem case holding an AppError, printed as Error(error=...).
 */
package app.address

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(val error: AppError) : AdminMenuItem() {
    override fun toString(): String = "Error(error=$error)"
}
