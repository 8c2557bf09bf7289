/*
 * Converts tags in the "EMPTY_TAG_CATEGORY" category into edit request items that carry id, name
 * and priority, dropping tags whose name is empty.
 */
package app.tags

import com.steps.app.steps.v3.data.model.request.EditTagsItem

internal suspend fun emptyCategoryTagsToEditItems(items: List<Tag>): List<EditTagsItem> {
        return items
            .filter { it.model.category == "EMPTY_TAG_CATEGORY" && it.model.name.isNotEmpty() }
            .map { item ->
                EditTagsItem(
                    item.model.id,
                    item.model.name,
                    item.model.priority,
                )
            }
    }
