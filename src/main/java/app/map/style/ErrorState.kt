/*
 * Wraps an AppError as the failure case of CategoriesLoadResult; equality and hashCode depend only
 * on that error, and toString prints it under an Error prefix.
 */
package app.map.style

import com.steps.app.steps.v3.domain.error.AppError

class ErrorState(
    val error: AppError
) : CategoriesLoadResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorState) {
            return false
        }
        if (this.error != other.error) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.error.hashCode()
    }

    override fun toString(): String = "Error(error=${this.error})"
}
