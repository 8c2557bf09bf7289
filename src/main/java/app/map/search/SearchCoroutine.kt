/*
 * Wraps one text query as a callable that runs the view model's map search.
 */
package app.map.search

class SearchCoroutine(private val viewModel: MapSearchViewModel, private val text: String) {
    suspend operator fun invoke() {
        viewModel.searchMap(text)
    }
}
