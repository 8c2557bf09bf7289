/*
 * Flattens tags into one row list grouped by category: each group with named tags yields a header,
 * those tags, and, when the map grants all-tags permission, a trailing add-tag entry.
 */
package app.map

class GroupByCategoryLambda(
    private val items: List<JourneyTag>,
    private val viewModel: TagsViewModel
) {
    suspend operator fun invoke(): List<AuthMethod> {
        val result = mutableListOf<AuthMethod>()

        // Sorting first keeps each group in comparator order; groups follow the order of their
        // first tag, and lowercased keys merge "Food" with "food".
        val sortedByCategory = items.sortedWith(FeatureComparator)
            .groupBy { it.category.lowercase() }

        sortedByCategory.forEach { (_, tags) ->
            val journeyTagCategoryList = mutableListOf<AuthMethod>()
            tags.filter { it.name.isNotEmpty() }.apply {
                // A category whose tags all have empty names adds no rows, not even a header.
                if (isNotEmpty()) {
                    val first = firstOrNull()
                    val categoryId = first?.categoryId.orEmpty()
                    val categoryName = first?.category.orEmpty()

                    val hasAllTagsPermission = viewModel.map?.hasAllTagsPermissions() == true

                    val journeyTagCategoryItem =
                        JourneyTagCategory(categoryName, categoryId, hasAllTagsPermission)
                    journeyTagCategoryList.add(journeyTagCategoryItem)

                    journeyTagCategoryList.addAll(this)

                    if (hasAllTagsPermission) {
                        firstOrNull()?.let { AddJourneyTag(it.category, it.categoryId) }?.run {
                            journeyTagCategoryList.add(this)
                        }
                    }
                }
            }

            result.addAll(journeyTagCategoryList)
        }
        return result
    }
}
