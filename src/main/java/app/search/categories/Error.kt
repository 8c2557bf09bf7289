/*
 * Action that reports a failure by carrying the AppError it wraps.
 */
package app.search.categories

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : Action
