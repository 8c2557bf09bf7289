package app.tags

/**
 * Generated equals compares category and stepsCount, so it stays consistent with hashCode.
 */
data class ShowDeleteCategoryDialog(val category: String, val stepsCount: Int = 0) : TagAction() {

    // The steps count is zero unless the caller gives one
    override fun hashCode(): Int = category.hashCode() * 31 + stepsCount.hashCode()

    override fun toString(): String = "ShowDeleteCategoryDialog(category=$category, stepsCount=$stepsCount)"
}
