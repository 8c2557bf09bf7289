package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds only a dispatcher property to AnalyticsTracker2; the events that take this type send
 * through its client.
 */
class SessionTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    fun sendMapKeepEvent(mapId: String, mapName: String, tagName: String, stepId: String) =
        MapKeepEvent(mapId, mapName, tagName, stepId, this).send()

    fun sendMapKeepAlternateEvent(mapId: String, mapName: String, tagName: String, stepId: String) =
        MapArchiveEvent(mapId, mapName, tagName, stepId, this).send()
}
