/*
 * Builds a payload of map_id, map_name and red_dot_shown and passes it to d_2.m0 under
 * app_menu_manageMap_clicked, with the tracker's secondary as client. A JSONException stops the
 * send and is logged, so the event is dropped.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/*
When a user taps the manage map button.
 */

class ManageMapClickEvent(
    val mapId: String,
    val mapName: String,
    private val tracker: UserEventTracker
) {

    /**
     * Fixed at false and not a constructor parameter, so every payload carries
     * red_dot_shown=false.
     */
    val redDotShown: Boolean = false

    fun send() {
        try {
            val json = JSONObject()
            json.put("map_id", mapId)
            json.put("map_name", mapName)
            json.put("red_dot_shown", redDotShown)

            // A secondary that is not an AnalyticsClient throws ClassCastException, which the
            // catch below does not handle, so it leaves send().
            d_2.m0(tracker.secondary as AnalyticsClient, "app_menu_manageMap_clicked", json)

        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }

}
