/*
 * Searches by the current map context, then calls reset.
 */
package app.search

internal suspend fun SearchViewModel.reloadSearchState() {
    searchRepository.searchByContext(resolveMapId())
    reset()
}
