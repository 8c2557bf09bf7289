package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Analytics receiver that holds the default coroutine dispatcher.
 */
open class BaseEventReceiver(
    context: Context,
    defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0) {
    /**
     * A public val that is set once at construction and never reassigned.
     */
    val dispatcher: CoroutineDispatcher = defaultDispatcher    // default dispatcher

    suspend fun logMapInsightsShown(mapId: String, mapName: String, context: String) =
        MapInsightsShownLogger(mapId, mapName, context, this).log()
}
