/*
 * Runs the tag events' refresh on their default dispatcher, suspending until it ends.
 */
package app.tags

import app.analytics2.refresh
import kotlinx.coroutines.withContext

internal suspend fun TagsEditViewModel.refreshTagEvents() {
    withContext(tagEvents.defaultDispatcher) {
        tagEvents.refresh()
    }
}
