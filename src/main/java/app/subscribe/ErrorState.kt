/*
 * Paywall event carrying an app error, printed as Error(error=...).
 */
package app.subscribe

import com.steps.app.steps.v3.domain.error.AppError

data class ErrorState(val error: AppError) : PaywallEvent() {
    override fun toString(): String = "Error(error=$error)"
}
