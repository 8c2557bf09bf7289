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
):CategoryListItem(res = 0) {
    /** In the order the Java grouping passes them. */
    constructor(name: String, id: String, priority: Int, isEditEnable: Boolean) : this(name, id, isEditEnable, 0, priority)
}
