/*
 * Event carrying a category id and its selection flag; two events are equal only when both match.
 */
package app.map.style

class CategoryClick(
    val categoryId: String,
    val isSelected: Boolean
) : CategoriesEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryClick) {
            return false
        }
        if (this.categoryId != other.categoryId) {
            return false
        }
        if (this.isSelected != other.isSelected) {
            return false
        }
        return true
    }

    /**
     * Example: categoryId "a" hashes to 97, times 31 is 3007, plus 1231 for true gives 4238, or
     * 1237 for false gives 4244.
     */
    override fun hashCode(): Int {
        val hash = this.categoryId.hashCode() * 31
        return hash + this.isSelected.hashCode()
    }

    override fun toString(): String {
        return "OnCategoryClick(categoryId=${categoryId}, isSelected=${isSelected})"
    }
}
