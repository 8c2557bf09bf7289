/*
 * Sends the view model's tracked events on the tracker's own dispatcher and suspends until that
 * finishes.
 */
package app.reorder

import kotlinx.coroutines.withContext

class TagEventsCollector(private val viewModel: TagViewModel) {

    suspend fun collect() {
        val tagEvents = viewModel.tagEvents
        withContext(tagEvents.dispatcher) {
            tagEvents.sendEvents()
        }
    }
}
