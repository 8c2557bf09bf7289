/*
 * An Event that carries an AppError; as a data class, two events with equal errors compare equal.
 */
package app.verification

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : Event
