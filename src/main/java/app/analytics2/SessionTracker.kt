/*
 * Plain, non-suspending calls, each of which builds one map or welcome-message event with this
 * tracker and sends it on the caller's thread.
 */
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

    /**
     * This builds a MapArchiveEvent, not a MapKeepEvent.
     */
    fun sendMapKeepAlternateEvent(mapId: String, mapName: String, tagName: String, stepId: String) =
        MapArchiveEvent(mapId, mapName, tagName, stepId, this).send()

    fun sendMapInfoEditEvent(mapId: String, mapName: String, isCustom: Boolean) =
        WelcomeMessageEditEvent(mapId, mapName, isCustom, this).send()

    fun sendWelcomeMessageSentEvent(mapId: String, mapName: String, message: String, isCustom: Boolean) =
        WelcomeSentEvent(mapId, mapName, message, isCustom, this).send()
}
