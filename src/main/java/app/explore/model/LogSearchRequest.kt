/*
 * Constructs a RecentExploreClickTracker on defaultDispatcher from the search's name and result
 * type, using empty text for a null type and passing homeScreenEvents as the third argument.
 */
package app.explore.model

import app.analytics2.RecentExploreClickTracker
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.withContext

internal suspend fun MapViewModel.logSearchRequest(search: Search) {
    homeScreenEvents.run {
        withContext(defaultDispatcher) {
            RecentExploreClickTracker(
                search.searchName,
                search.resultType ?: "",
                this@run,
            )
        }
    }
}
