package app.mainscreen

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(val error: AppError) : NavigationEvent() {
    /**
     * Keeps the label "Error" instead of the data class name.
     */
    override fun toString(): String = "Error(error=$error)"

    companion object {
        /** No error to show: a cancellation, whose empty message is never shown. */
        val Empty = ErrorState(AppError.CanceledError)
    }
}
