/*
 * Pairs a converted search with an optional error for callers.
 */
package app.search

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.search.Search

data class ConvertSearchWrapper(
    val search: Search,
    val error: AppError?
)
