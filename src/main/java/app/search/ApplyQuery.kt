/*
 * Runs the view model's search for one query when invoked.
 */
package app.search

class ApplyQuery(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        viewModel.performSearch(query)
    }
}
