/*
 * Reports which map-settings item was clicked. The session's own properties are written first and
 * the item name after them, then the payload goes to d_2.m0 with the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.putString
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class MapSettingsItemClickedEvent(
    private val sessionInfo: MapName,
    private val itemName: String,
    private val tracker: DispatchingReceiver2,
) {
    fun send() {
        try {
            val extraData = JSONObject()
            sessionInfo.putProps(extraData)
            extraData.putString("item_clicked", itemName)
            // Only JSONException is handled, so a failing cast of tracker.client escapes send to
            // the caller.
            d_2.m0(tracker.client as AnalyticsClient, "app_mapScreen_mapSettings_itemClicked", extraData)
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
