package database

/** A tag as the local database keeps it; a map's tag filter is made from it (Filter.TagFilter.from). */
data class TagDb(
    val id: String,
    val localId: String?,
    val name: String,
    val selected: Boolean,
    val category: String,
    val categoryId: String,
    val categoryPriority: Int,
    val nameRes: Int?,
    val priority: Int,
    val stepsCount: Int,
)
