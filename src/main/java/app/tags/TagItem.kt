/*
 * Tag list row carrying its category, steps count and selection; res is 1.
 */
package app.tags

data class TagItem(
    val id: String,
    val name: String,
    val category: String,
    val categoryId: String,
    val stepsCount: Int,
    val isSelected: Boolean,
):CategoryListItem(res = 1)
