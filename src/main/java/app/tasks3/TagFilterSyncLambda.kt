package app.tasks3

import Xe.F_2
import com.steps.app.steps.v3.ui.model.map.StMap

class TagFilterSyncLambda(
    private val state: TagsSource,
    private val map: StMap,
) : suspend (F_2) -> Unit {

    override suspend fun invoke(scope: F_2) {
        state.apply {
            hasAllTagsPermissions = map.hasAllTagsPermissions()
            tagFilters = map.getTagFilters()
            // Suggested tags load only once; later calls refresh only the permissions and filters.
            if (suggestedTags.isNotEmpty()) {
                return
            }
            suggestedTags = map.getSuggestedTagFilters()
            suggestedFilters = suggestedTags
        }
    }

}
