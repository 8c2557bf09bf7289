/*
 * Wraps an AppError as a SearchAction, and ErrorResult is another name for it.
 */
package mapsearch

import com.steps.app.steps.v3.domain.error.AppError

data class Error(val error: AppError) : SearchAction()
typealias ErrorResult = Error
