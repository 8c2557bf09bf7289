/*
 * Builds a JSON payload holding the map id and passes it to d_2.m0, together with the
 * contacts-screen allow-contacts event name and the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.putString
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class AllowContactsClickedEvent(val mapId: String, private val tracker: MapEventTracker) {
    fun send() {
        try {
            val extraData = JSONObject()
            extraData.putString("map_id", mapId)
            // The cast throws ClassCastException if tracker.client is not an AnalyticsClient, and
            // only JSONException is caught below.
            d_2.m0(tracker.client as AnalyticsClient, "app_contactsScreen_allowContacts_clicked", extraData)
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
