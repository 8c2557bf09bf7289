/*
 * Builds edit request items for renamed tags, keyed by id. A candidate qualifies only if a tag
 * with its id exists in originals and its new name is non-empty and differs from the original.
 */
package app.tags

import com.steps.app.steps.v3.data.model.request.EditTagsItem

internal suspend fun tagsToEditItemsById(
        candidates: List<Tag>,
        originals: List<TagItem>,
    ): Map<String, EditTagsItem> {
        val items = candidates
            .filter { item ->
                val original = originals.firstOrNull { it.id == item.model.id }
                original != null && item.model.name.isNotEmpty() && item.model.name != original.name
            }
            .map { item ->
                EditTagsItem(
                    item.model.id,
                    item.model.name,
                    item.model.priority,
                )
            }
        // When an id repeats, only the last item is kept.
        return items.associateBy { it.id.orEmpty() }
    }
