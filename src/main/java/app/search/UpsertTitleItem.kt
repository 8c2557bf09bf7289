package app.search

import app.explore.model.SmartSearch
import kotlinx.coroutines.withContext

/**
 * Runs on the default dispatcher. Clearing starts from an empty list, so the title goes in at
 * index 0. Otherwise the first SmartSearch is updated where it stands, e.g. index 1
 * of [A, title, B].
 */
internal suspend fun upsertTitleItem(
    viewModel: SearchViewModel,
    count: Int?,
    title: String,
    clearExisting: Boolean
): MutableList<Any> = withContext(viewModel.defaultDispatcher) {
    val items = if (clearExisting) {
        mutableListOf()
    } else {
        viewModel.resultsState.value?.toMutableList() ?: mutableListOf()
    }
    val titleIndex = items.indexOfFirst { it is SmartSearch }
    if (titleIndex > -1) {
        val title =
            (items[titleIndex] as? SmartSearch)?.copy(title = title, error = count) ?:
                SmartSearch(title = title, error = null)
        items[titleIndex] = title
    } else {
        val statusTitle = SmartSearch(
            title = title, error = count
        )
        items.add(0, statusTitle)
    }
    return@withContext items
}
