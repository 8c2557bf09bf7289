/*
 * Wraps an AppError as a search UI state. Equality, hash code and text all come from the wrapped
 * error alone, so two instances holding equal errors compare equal.
 */
package app.search

import com.steps.app.steps.v3.domain.error.AppError

class ErrorState(val error: AppError): SearchUiBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=$error)"
    }
}
