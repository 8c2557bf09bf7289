package app.reorder

import analytics.AnalyticsClient
import app.analytics2.ScopedEventTracker
import kotlinx.coroutines.CoroutineDispatcher

/** The tracker's dispatcher, under the name the reorder screen's collector reads it by. */
val ScopedEventTracker.dispatcher: CoroutineDispatcher
    get() = defaultDispatcher

/**
 * Tracks a category moved on the reorder screen (a drag of ReorderItemTouchCallback), as the tag
 * editor's events go to the app's analytics client.
 */
fun ScopedEventTracker.sendEvents() {
    client.track("app_tags_reorderCategories_categoryMoved", null)
}
