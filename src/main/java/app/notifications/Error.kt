/*
 * NotificationAction holding an AppError, compared by value as a data class.
 */
package app.notifications

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : NotificationAction()
