/*
 * Makes sure the map runner holds tag filters. Then, unless the input is an event for a map with
 * no tags, it fetches the tag list into the view model and launches a delayed premium check with
 * the position of the first FRIENDS tag.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.tasks3.TagFilterSyncLambda
import app.tasks3.TagsFetchAction
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadTagsAndSelectFriends(
    private val viewModel: MapViewModel,
    private val map: StMap,
    private val isEventInput: Boolean
) {
    suspend operator fun invoke() {
        val tagsSource = viewModel.mapRunner
        // Tags are synced from the map only when the runner has no items, so later calls with a
        // filled runner skip the sync.
        if (tagsSource.items.isEmpty()) {
            withContext(tagsSource.dispatcher) {
                TagFilterSyncLambda(tagsSource, map).invoke()
            }
        }

        // This is skipped only when the map has no tag objects and the input is an event.
        if (map.tagsObjects.isNotEmpty() || !isEventInput) {
            viewModel.tagListLiveData.value = withContext(tagsSource.dispatcher) {
                TagsFetchAction(
                    tagsSource
                )
                    .invoke()
            }

            // indexOfFirst returns -1 when no Tag has category FRIENDS; the early return happens
            // only when the live data value is null.
            val index = viewModel.tagListLiveData.value?.indexOfFirst {
                it is TagListItem.Tag && it.model.categoryId == "FRIENDS"
            } ?: return

            viewModel.viewModelScope.launch {
                DelayedPremiumCheckAction(viewModel, index).invoke()
            }
        }
    }
}
