package app.search

import af.g0_2
import af.t0_2
import app.repository.WrappedFlow

class DelayedSearch(
    private val viewModel: SearchViewModel,
    private val source: t0_2,
) {
    suspend operator fun invoke() {
        val sourceFlow = g0_2.l(WrappedFlow(source, 5))
        // Order matters: the kind 0 stage drops repeated and empty queries before the kind 1 stage
        // starts a search for each.
        val filtered = QueryFlow(sourceFlow, viewModel, 0)
        // 150 ms timing applied to the queries before they reach the collector
        val timed = g0_2.k(QueryFlow(filtered, viewModel, 1), 150L)
        val collector = SearchCollector(viewModel, 1)
        timed.collect(collector)
    }
}
