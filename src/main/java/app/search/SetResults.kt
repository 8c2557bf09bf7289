/*
 * Converts raw results with searchResults on the default dispatcher, then publishes the output to
 * resultsState.
 */
package app.search

import kotlinx.coroutines.withContext

class SetResults(
    private val viewModel: SearchViewModel,
    private val results: List<Any>,
) {
    suspend operator fun invoke() {
        val output = withContext(viewModel.defaultDispatcher) {
            viewModel.searchResults(results = results)
        }
        viewModel.resultsState.value = output
    }
}
