/*
 * Wraps an AppError as a view-model action, sent when the insight fetch fails.
 */
package app.syrarix

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(val error: AppError) : SyraRixViewModel.Action() {
    override fun toString(): String = "Error(error=$error)"
}
