package app.tasks3

import com.steps.app.steps.v3.ui.model.tag.TagListItem
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The tag filters of the shown map (the map view model's `mapRunner`): the tags the map offers, as
 * TagFilterSyncLambda reads them from the map, and the ids of the tags the map is filtered by,
 * which the filter screen opens with. Its work runs on [dispatcher].
 */
class TagsSource(val dispatcher: CoroutineDispatcher) {
    var hasAllTagsPermissions = false
    var tagFilters: List<TagListItem.Tag> = emptyList()
    var suggestedTags: List<TagListItem.Tag> = emptyList()
    var suggestedFilters: List<TagListItem.Tag> = emptyList()

    /** The tag row's items, once loaded. */
    var items: List<TagListItem> = emptyList()

    /** The ids of the tags the map is filtered by. */
    var allTags: List<String> = emptyList()
}
