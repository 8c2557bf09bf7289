/*
 * An action that asks the search screen to close, carrying the chosen search, an optional
 * recommendations result and a map flag; the function below builds it from positional arguments.
 */
package app.map.search

import app.map.search.MapSearchViewModel as RecommendSearchViewModel
import app.recommendation.RecommendationsResult
import com.steps.app.steps.v3.ui.model.search.Search

data class ReturnToFragment(
    val search: Search,
    val recResult: RecommendationsResult?,
    val isMap: Boolean
) : RecommendSearchViewModel.Action

/** The close action under the names the recommendation result gives it. */
fun ReturnToFragmentAction(currentSearch: Search, result: RecommendationsResult?, shouldReturnToFragment: Boolean) =
    ReturnToFragment(currentSearch, result, shouldReturnToFragment)
