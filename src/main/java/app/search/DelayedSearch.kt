/*
 * Feeds typed text through a kind-0 QueryCollector, which drops repeats and resets on empty input.
 * It then goes through a kind-1 collector, which starts a search for every value, and a 150 ms
 * debounce. Each settled query launches ApplyQuery, stored as pendingJob.
 */
package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class DelayedSearch(
    private val viewModel: SearchViewModel,
    private val source: StateFlow<String>,
) {
    suspend operator fun invoke() {
        val filtered = source.transform { QueryCollector(0, this, viewModel).emit(it) }
        // 150 ms timing applied to the queries before they reach the collector
        val timed = filtered.transform { QueryCollector(1, this, viewModel).emit(it) }.debounce(150L)
        // Collecting a StateFlow never completes, so invoke suspends until its coroutine is
        // cancelled.
        timed.collect { query -> viewModel.pendingJob = viewModel.viewModelScope.launch { ApplyQuery(viewModel, query)() } }
    }
}
