/*
 * Marks the "from_search_screen" preference flag through the view model's preferences helper.
 */
package app.search

class CheckSearchFlag(
    private val viewModel: SearchViewModel,
) {
    suspend operator fun invoke() {
        viewModel.preferencesHelper.setBooleanFlag(
            "from_search_screen"
        )
    }
}
