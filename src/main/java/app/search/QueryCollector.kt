package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind 0 passes on only new, non-empty queries (an emptied query resets the screen);
 * any other kind starts a search for the query before passing it on.
 */
class QueryCollector(
    private val kind: Int,
    private val delegate: FlowCollector<String>,
    private val viewModel: SearchViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        when (kind) {
            0 -> deduplicate(
                output = value,
            )

            else -> smartSearch(query = value)
        }
    }

    /**
     * Compares against the query last stored by smartSearch, so a repeat of it is dropped.
     */
    private suspend fun deduplicate(
        output: String,
    ) {
        val old = viewModel.query
        val new = output
        if (new != old) {
            if (new.isEmpty()) {
                viewModel.reset()
            }
            if (new.isNotEmpty()) {
                delegate.emit(new)
            }
        }
    }

    private suspend fun smartSearch(query: String) {
        // The previous job is cancelled first so its results cannot land after this query.
        viewModel.searchJob?.cancel()
        viewModel.loadingState.value = true
        // Read before the query is overwritten below, so it is true only for the first query after
        // an empty one.
        val hasListener = viewModel.query.isEmpty()
        // Launched separately so emit does not wait on the message.
        viewModel.viewModelScope.launch {
            refreshItems(viewModel, null, query, hasListener)
        }
        viewModel.query = query
        viewModel.queryState.value = query
        delegate.emit(query)
    }
}
