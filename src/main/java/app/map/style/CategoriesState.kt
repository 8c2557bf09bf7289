/*
 * Holds the category list plus the loading, button-enabled and button-loading flags that
 * CategoriesScreenContent reads.
 */
package app.map.style

data class CategoriesState(
    val categories: List<CategoryItem>,
    val showLoading: Boolean,
    val isButtonEnabled: Boolean,
    val showButtonLoading: Boolean
) {
    override fun toString(): String {
        return "State(categories=${categories}, showLoading=${showLoading}, isButtonEnabled=${isButtonEnabled}, showButtonLoading=${showButtonLoading})"
    }

}
