/*
 * Copies the map's tag permission flag and tag filters into the state on every run, but seeds
 * suggestions only once.
 */
package app.tasks3

import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.CoroutineScope

class TagFilterSyncLambda(
    private val state: TagsSource,
    private val map: StMap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.apply {
            hasAllTagsPermissions = map.hasAllTagsPermissions()
            tagFilters = map.tagFilters
            // Suggestions already present are kept. Both suggestion fields are filled from the map
            // only while suggestedTags is empty.
            if (suggestedTags.isNotEmpty()) {
                return
            }
            suggestedTags = map.suggestedTagFilters
            suggestedFilters = suggestedTags
        }
    }

}
