/*
 * Tracker on AnalyticsTracker2 whose methods each build one map or step event with this tracker
 * and send it immediately on the calling thread.
 */
package app.analytics2

import android.content.Context
import app.steps.parcelable.ActivityHandleState
import map.events.MapName
import map.events.ProductBuilder
import kotlinx.coroutines.CoroutineDispatcher

class UserEventTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0) {

    /**
     * The tileSourceType argument is an ActivityHandleState, passed to MapOpenedEvent unchanged
     * along with the map id, name and tag.
     */
    fun sendMapOpenedEvent(mapId: String, mapName: String, tagName: String, tileSourceType: ActivityHandleState) =
        MapOpenedEvent(mapId, mapName, tagName, tileSourceType, this).send()

    /** The home menu's manage-map tap (app.map.screen.UpdateMapName). */
    fun trackManageMapClicked(mapId: String, mapName: String) = ManageMapClickEvent(mapId, mapName, this).send()

    /** The step menu's highlight or unhighlight of a step (app.place.saveStepProfile). */
    fun stepHighlighted(mapName: MapName, productBuilder: ProductBuilder, screenName: String, isHighlighted: Boolean) =
        StepHighlightEvent(mapName, productBuilder, screenName, isHighlighted, this).send()
}
