/*
 * Reports the welcome-message-changed map setting from a DispatchingReceiver2. The MapName payload
 * alone supplies every property, written into an empty JSONObject sent as
 * app_mapScreen_mapSettings_welcomeMessage_changed.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun DispatchingReceiver2.sendWelcomeMessageChangedEvent(
    settingsPayload: MapName,
) {
    try {
        val event = JSONObject()
        settingsPayload.putProps(event)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_mapScreen_mapSettings_welcomeMessage_changed", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
