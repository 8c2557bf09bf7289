package app.tags

/**
 * res = 0 marks a category row, and res = 1 marks a tag row.
 */
data class CategoryItem(
    val name: String,
    val id: String,
    val isEditEnable: Boolean,
    val stepsCount: Int = 0,
    val priority: Int
):CategoryListItem(res = 0)
