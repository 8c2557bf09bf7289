/*
 * Reports a follow tap on a map in the explore slider. It carries the map id and the action string
 * through plain put calls, then passes the event name, the properties and the ExploreMapTracker's
 * client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class MapFollowTappedEvent(
    val mapId: String,
    val action: String,
    val tracker: ExploreMapTracker,
) {
    /**
     * A JSONException from building the object is logged and swallowed, so the caller never sees
     * it.
     */
    fun send() {
        try {
            val props = JSONObject().apply {
                put("map_id", mapId)
                put("action", action)
            }
            d_2.m0(tracker.client, "app_homeScreen_exploreSlider_mapFollow_tapped", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
