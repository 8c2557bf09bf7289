package app.map2

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(
    val error: AppError
) : UiState {
    /**
     * Prints only the error, under the label Error rather than ErrorState.
     */
    override fun toString(): String = "Error(error=$error)"
}
