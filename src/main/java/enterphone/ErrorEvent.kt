/*
 * Wraps an AppError as a NavigationEvent.
 */
package enterphone

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError): NavigationEvent
