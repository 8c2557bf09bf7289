/*
 * Records a long press on the map. The source screen, map name and user state go into a JSON
 * payload, which d_2.m0 receives along with the event name and the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.putString
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class LongPressOnMapEvent(val sourceScreen: String, private val mapName: String, private val userState: String, private val tracker: DispatchingReceiver2) {
    fun send() {
        try {
            val extraData = JSONObject()
            // source_screen goes through JSONObject.put, while the other two fields use the
            // putString extension.
            extraData.put("source_screen", sourceScreen)
            extraData.putString("map_name", mapName)
            extraData.putString("user_state", userState)
            d_2.m0(tracker.client as AnalyticsClient, "app_longPressOnMap", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
