package app.tags

/**
 * Generated equals compares only category, so it stays consistent with hashCode.
 */
data class ShowDeleteCategoryDialog(val category: String) : TagAction() {

    // The steps count is always zero for this dialog
    override fun hashCode(): Int = category.hashCode() * 31 + 0.hashCode()

    override fun toString(): String = "ShowDeleteCategoryDialog(category=$category, stepsCount=0)"
}
