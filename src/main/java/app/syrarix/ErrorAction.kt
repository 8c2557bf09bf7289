/*
 * Insight action carrying an AppError, which the fragment shows.
 */
package app.syrarix

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorAction(val error: AppError) : InsightAction() {
	override fun toString(): String = "Error(error=$error)"
}
