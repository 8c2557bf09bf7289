/*
 * Wraps an AppError as a view model action; ErrorAction is another name for the same class.
 */
package app.map.search

import app.map.search.MapSearchViewModel as RecommendSearchViewModel
import com.steps.app.steps.v3.domain.error.AppError

data class Error(
    val error: AppError
) : RecommendSearchViewModel.Action
typealias ErrorAction = Error
