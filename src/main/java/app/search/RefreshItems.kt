/*
 * Builds the updated list with upsertTitleItem, then publishes it through resultsState.
 */
package app.search

internal suspend fun refreshItems(
    viewModel: SearchViewModel,
    count: Int?,
    title: String,
    clearExisting: Boolean
) {
    val updated = upsertTitleItem(viewModel, count, title, clearExisting)
    viewModel.resultsState.value = updated
}
